/*
 * Declares launch() and a nested Factory that builds a Launcher from a Refreshable and a
 * LaunchContext. The factory's INSTANCE is a DefaultLauncher.Factory.
 */
package unnamed;

public interface Launcher {
    void launch();

    public static interface Factory {
        public static final DefaultLauncher.Factory INSTANCE = new DefaultLauncher.Factory();

        Launcher create(Refreshable refreshable, LaunchContext context);
    }
}
