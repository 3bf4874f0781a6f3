/*
 * Callbacks for an Android menu: create it with an inflater, prepare it, handle a selected item,
 * and close it.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallbacks {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);

    void onPrepareMenu(Menu menu);

    void onMenuClosed(Menu menu);
}
