/*
 * Abstract ItemViewBase subclass that adds a LayoutInflater and two int counters for its
 * subclasses.
 */
package unnamed;

import android.view.LayoutInflater;

public abstract class BaseInflatingView extends ItemViewBase {
    public LayoutInflater layoutInflater;
    public int attachCount;
    public int maxCount;
}
