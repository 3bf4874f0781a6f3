/*
 * Wraps a ListView: it passes the view to ViewHelper and keeps a typed reference to it.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewHolder extends ViewHelper {
    public final ListView listView;

    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
