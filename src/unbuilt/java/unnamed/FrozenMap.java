/*
 * A Map that is also a w01, adding unwrap() returning Object.
 */
package unnamed;

import java.util.Map;

public interface FrozenMap<K, V> extends Map<K, V>, w01 {
    Object unwrap();
}
