/*
 * Holds parallel color and offset arrays for a gradient. They are built either from two lists or
 * from two or three colors spread evenly from 0 to 1.
 */
package unnamed;

import java.util.ArrayList;

public final class GradientStops{
  public final int[] colors;
  public final float[] offsets;

  /**
   * The arrays are sized from colorList, so offsetList needs at least as many items. Elements are
   * unboxed as Integer and Float, so other types throw ClassCastException.
   */
  public GradientStops(ArrayList colorList, ArrayList offsetList){
    int size = colorList.size();
    this.colors = new int[size];
    this.offsets = new float[size];
    for(int i = 0; i < size; i++){
      this.colors[i] = ((Integer)colorList.get(i)).intValue();
      this.offsets[i] = ((Float)offsetList.get(i)).floatValue();
    }
  }

  public GradientStops(int color0,int color1){
    this.colors = new int[]{ color0,color1 };
    this.offsets = new float[]{ 0.f,1.f };
  }

  /**
   * Three colors get offsets 0, 0.5 and 1, so the middle color sits halfway.
   */
  public GradientStops(int color0,int color1,int color2){
    this.colors = new int[]{ color0,color1,color2 };
    this.offsets = new float[]{ 0.f,0.5f,1.f };
  }
}
