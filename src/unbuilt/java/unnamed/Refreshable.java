/*
 * Declares a single refresh operation on top of BaseElement.
 */
package unnamed;

public interface Refreshable extends BaseElement {
    void refresh();
}
