/*
 * Runnable that calls the listener's onStarted; the error passed to the constructor is not kept.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
   public final CallbackHost.Listener listener;

   public CallbackRunnable(CallbackHost.Listener listener, Throwable error) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.onStarted();
   }
}
