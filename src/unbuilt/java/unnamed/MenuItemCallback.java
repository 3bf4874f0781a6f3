/*
 * Interface with two callbacks, one reporting item hover and one reporting item selection, each
 * passed the menu involved.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemCallback {
    void onItemHover(androidx.appcompat.view.menu.lls menu, androidx.appcompat.view.menu.ptrflnk item);

    void onItemSelected(androidx.appcompat.view.menu.lls menu, MenuItem menuItem);
}
