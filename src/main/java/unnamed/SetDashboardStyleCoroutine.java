/*
 * Writes one dashboard style string into a preferences edit, packaged as a two-argument suspend
 * lambda. invoke casts its first argument to MutablePreferences and calls create, which builds a
 * fresh instance carrying the same preferences holder and style. It then runs invokeSuspend on
 * that instance directly with Unit. invokeSuspend stores the style under the holder's
 * dashboardStyle key and returns Unit without suspending.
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

@DebugMetadata(c = "com.streamhub.iptv.core.datastore.UserPreferences$setDashboardStyle$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetDashboardStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String style;

    public final UserPreferences preferences;

    // Holds the MutablePreferences passed to create; invokeSuspend casts it back.
    public Object coroutineScope;

    public SetDashboardStyleCoroutine(UserPreferences userPreferences, String str, Continuation<? super SetDashboardStyleCoroutine> continuation) {
        // Arity 2 matches Function2: the preferences being edited plus the continuation.
        super(2, (Continuation) continuation);
        this.preferences = userPreferences;
        this.style = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetDashboardStyleCoroutine coroutine = new SetDashboardStyleCoroutine(this.preferences, this.style, (Continuation) continuation);
        // Each call gets its own instance, so the edit target is not shared between runs started
        // through create.
        coroutine.coroutineScope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetDashboardStyleCoroutine) (Object) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.coroutineScope).set(this.preferences.dashboardStyle, this.style);
        return Unit.INSTANCE;
    }
}
