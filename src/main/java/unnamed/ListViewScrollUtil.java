/*
 * Static helpers that pass list scroll checks and pixel scrolling straight to the given ListView.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewScrollUtil {

  public static boolean canScrollList( ListView listView, int i )
  {
    return listView.canScrollList( i );
  }

  public static void scrollBy( ListView listView, int i )
  {
    listView.scrollListBy( i );
  }
}
