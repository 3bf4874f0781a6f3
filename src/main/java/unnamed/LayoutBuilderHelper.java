/*
 * Static helper that passes left and right indent arrays to a StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;

public final class LayoutBuilderHelper{
  public static void setIndents(StaticLayout.Builder builder, int[] ints, int[] ints2){
    builder.setIndents(ints,ints2);
  }
}
