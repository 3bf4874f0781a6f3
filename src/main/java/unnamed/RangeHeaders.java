/*
 * Adds a Range header carrying the caller's value to a request builder.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class RangeHeaders {

  public static void setRange(UrlRequest.Builder builder, String range) {
    builder.addHeader("Range", range);
  }
}
