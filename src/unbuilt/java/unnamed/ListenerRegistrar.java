/*
 * Interface extending BaseRegistry with one extra method, bindCallback, taking a Callback.
 */
package unnamed;

public abstract interface ListenerRegistrar extends BaseRegistry {
   void bindCallback(Callback callback);
}
