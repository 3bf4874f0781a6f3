/*
 * Forwards each multi-window mode change to the fragments in the manager's fragment store. accept
 * reads the event's flag and calls performMultiWindowModeChanged with it on every non-null
 * fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class MultiWindowModeListener implements ValueConsumer {
    public final FragmentManager fragmentManager;

    public MultiWindowModeListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        MultiWindowModeEvent multiWindowModeEvent = (MultiWindowModeEvent) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        // getClass() throws NullPointerException if the manager is null, before any fragment is
        // touched.
        fragmentManager.getClass();
        boolean inMultiWindowMode = multiWindowModeEvent.inMultiWindowMode;
        for (Fragment fragment : fragmentManager.mFragmentStore.lls()) {
            if (fragment != null) {
                fragment.performMultiWindowModeChanged(inMultiWindowMode);
            }
        }
    }
}
