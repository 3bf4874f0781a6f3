/*
 * Static helper that sets the HTTP method on an Android UrlRequest builder.
 */
package unnamed;

import android.net.http.UrlRequest;

public final class HttpMethodSetter{
  public static void apply(UrlRequest.Builder builder, String method){
    builder.setHttpMethod(method);
  }
}
