/*
 * Coroutine body that writes url into a DataStore MutablePreferences under the preferences
 * object's panelUrlCached key. create builds a fresh copy bound to the receiver, invoke runs
 * create and then invokeSuspend, and invokeSuspend performs the single write and finishes without
 * ever suspending.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zallafen.iptv.core.datastore.UserPreferences$savePanelUrl$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class SavePanelUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the MutablePreferences receiver. It is set only by create, so invokeSuspend relies on
    // create having run first on the same instance.
    public Object coroutineScope;
    public final UserPreferences preferences;
    public final String url;

    public SavePanelUrlCoroutine(UserPreferences userPreferences, String str, Continuation<? super SavePanelUrlCoroutine> completion) {
        super(2, (Continuation) completion);
        this.preferences = userPreferences;
        this.url = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets a new instance that carries the captured preferences and url and holds its
        // own receiver and continuation.
        SavePanelUrlCoroutine savePanelUrl = new SavePanelUrlCoroutine(this.preferences, this.url, (Continuation) completion);
        savePanelUrl.coroutineScope = value;
        return (Continuation) savePanelUrl;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Resumes with Unit as the result, so throwOnFailure has nothing to rethrow on this path.
        return ((SavePanelUrlCoroutine) (Object) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before any preference is touched.
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.coroutineScope).set(this.preferences.panelUrlCached, this.url);
        return Unit.INSTANCE;
    }
}
