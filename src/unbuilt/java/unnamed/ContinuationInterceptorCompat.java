/*
 * Coroutine-context element that maps a continuation to an intercepted one and later releases it.
 * Key.INSTANCE is its context key, and DEFAULT_PRIORITY is 0.
 */
package unnamed;

public interface ContinuationInterceptorCompat extends CoroutineContextCompat.Element {
    public static final int DEFAULT_PRIORITY = 0;

    public static final class Key implements CoroutineContextCompat.Key<ContinuationInterceptorCompat> {
        public static final Key INSTANCE = new Key();
    }

    <T> SuspendContinuation<T> interceptContinuation(SuspendContinuation<? super T> continuation);

    void releaseInterceptedContinuation(SuspendContinuation<?> continuation);
}
