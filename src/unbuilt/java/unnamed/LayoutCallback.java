/*
 * ViewCallback extension with a layout hook that receives the bounds, a type and title positions.
 */
package unnamed;

import android.view.View;

public interface LayoutCallback extends ViewCallback{
  void onLayout(View changed, int left, int top, int right, int bottom, int type, int[] titlePositions);
}
