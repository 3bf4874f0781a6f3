/*
 * Declares a single method that creates and returns a new ImageLoader.
 */
package unnamed;

public interface ImageLoaderFactory {
   ImageLoader newImageLoader();
}
