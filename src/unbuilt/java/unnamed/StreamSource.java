/*
 * Named source that opens an InputStream for a wb2.ulov stream and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource {
   String getName();

   InputStream openStream(wb2.ulov stream) throws IOException;
}
