package unnamed;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * Returns an empty map for any {@link DataSource}.
 */
public final class DataSourceUtils {

    @UnstableApi
    public static Map getMetadata(DataSource dataSource) {
        // dataSource is ignored; the returned map is immutable.
        return Collections.emptyMap();
    }
}
