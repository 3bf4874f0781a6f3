/*
 * Builds a 24 by 24 filled vector icon named Filled.Movie the first time it is asked for. It
 * stores the icon in a static field, so later calls return the same ImageVector.
 */
package unnamed;

public final class MovieIconHolder{
  /**
   * Null until the first getMovie call stores the built icon.
   */
  public static ImageVector cachedMovie;

  public static final ImageVector getMovie(){
    ImageVector imageVector = cachedMovie;
    if(imageVector != null){
      return imageVector;
    }
    // Arguments include the name and four size values of 24.
    ImageVector.Builder builder = new ImageVector.Builder("Filled.Movie", 24.0f, 24.0f, 24.0f, 24.0f, 0,0, false, 96);
    int i = ColorConstants.DEFAULT;
    SolidBrush solidColor = new SolidBrush(ColorPalette.DEFAULT);
    PathBuilder path = new PathBuilder();
    path.ptrflnk(18.0f, 4.0f);
    path.dwc(2.0f, 4.0f);
    path.obltqeai(-3.0f);
    path.dwc(-2.0f, -4.0f);
    path.obltqeai(-2.0f);
    path.dwc(2.0f, 4.0f);
    path.obltqeai(-3.0f);
    path.dwc(-2.0f, -4.0f);
    path.vdok(8.0f);
    path.dwc(2.0f, 4.0f);
    path.vdok(7.0f);
    path.lls(5.0f, 4.0f);
    path.vdok(4.0f);
    path.klgyny(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
    path.lls(2.0f, 18.0f);
    path.klgyny(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
    path.obltqeai(16.0f);
    path.klgyny(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
    path.zoeukd(4.0f);
    path.obltqeai(-4.0f);
    path.ulov();
    // Adds the finished path data to the builder with the solid brush before build is called.
    ImageVector.Builder.ulov(builder, path.ulov, solidColor);
    ImageVector build = builder.vdb();
    // The icon is cached only after a build completes, so a failed build leaves cachedMovie null
    // and the next call tries again.
    cachedMovie = build;
    return build;
  }
}
