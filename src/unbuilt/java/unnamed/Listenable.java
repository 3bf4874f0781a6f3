/*
 * Lets a caller read a description string and set a Listener on the implementer.
 */
package unnamed;

public interface Listenable {

    String getDescription();

    void setListener(Listener listener);
}
