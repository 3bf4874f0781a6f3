/*
 * Coroutine body that stores value in a DataStore MutablePreferences under the preferences
 * object's vodPlayer key. create returns a copy bound to the receiver, invoke chains create and
 * invokeSuspend, and invokeSuspend does one write and returns Unit with no suspension point.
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

@DebugMetadata(c = "com.zallafen.iptv.core.datastore.UserPreferences$setVodPlayer$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetVodPlayerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences receiver, assigned only in create, so invokeSuspend depends on create
    // being called first on this instance.
    public Object coroutineScope;
    public final UserPreferences preferences;
    public final String value;

    public SetVodPlayerCoroutine(UserPreferences userPreferences, String str, Continuation<? super SetVodPlayerCoroutine> completion) {
        super(2, (Continuation) completion);
        this.preferences = userPreferences;
        this.value = str;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // A fresh instance per invocation shares the captured preferences and value but keeps its
        // own receiver and continuation.
        SetVodPlayerCoroutine vodPlayer = new SetVodPlayerCoroutine(this.preferences, this.value, (Continuation) completion);
        vodPlayer.coroutineScope = receiver;
        return (Continuation) vodPlayer;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Passes Unit as the resume value, so the failure check in invokeSuspend does not throw
        // here.
        return ((SetVodPlayerCoroutine) (Object) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the write happens.
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.coroutineScope).set(this.preferences.vodPlayer, this.value);
        return Unit.INSTANCE;
    }
}
