/*
 * Suspend lambda that, when run, returns the Choreographer of the thread executing it. create
 * ignores its receiver and builds a new arity-2 instance. invoke chains create and invokeSuspend,
 * which completes without suspending.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "androidx.compose.ui.platform.AndroidUiDispatcher$Companion$Main$2$dispatcher$1", f = "AndroidUiDispatcher.android.kt", l = {}, m = "invokeSuspend")
public final class ChoreographerProvider extends SuspendLambda implements Function2 {

    public ChoreographerProvider() {
        super(0);
        throw null;
    }

    public ChoreographerProvider(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ChoreographerProvider(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChoreographerProvider) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Choreographer.getInstance is per thread and throws if the running thread has no Looper,
        // so this must run on a Looper thread.
        return Choreographer.getInstance();
    }
}
