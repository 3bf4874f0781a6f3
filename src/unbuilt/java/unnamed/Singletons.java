/*
 * Holds two shared instances, each created once when the class initializes.
 */
package unnamed;

public final class Singletons {
    public static final ConnectionManager primary = new ConnectionManager();
    public static final AsyncTypefaceCache secondary = new AsyncTypefaceCache();
}
