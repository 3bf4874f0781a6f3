/*
 * Declares a no-argument callback that runs only for its side effects and returns nothing.
 */
package unnamed;

public interface Action {
    void run();
}
