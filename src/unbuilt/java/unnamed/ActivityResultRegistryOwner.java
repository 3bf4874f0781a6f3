/*
 * Interface with one getter that hands its callers a ResultRegistry.
 */
package unnamed;

public interface ActivityResultRegistryOwner {
    ResultRegistry getActivityResultRegistry();
}
