/*
 * Declares a final class that adds no fields or methods to what its superclass provides.
 */
package unnamed;

public final class PlaceholderTask extends vq3 {
}
