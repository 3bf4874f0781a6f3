/*
 * Saves a SaveableRegistry by returning the map from its performSave. The SaverScope argument is
 * cast but not used.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;
import java.util.Map;

public final class MapSaver extends Lambda implements TwoArgFunction {
    public static final MapSaver INSTANCE = new MapSaver(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope Saver = (SaverScope) obj;
        SaveableRegistry it = (SaveableRegistry) obj2;
        Map<String, List<Object>> map = it.performSave();
        // An empty map returns null instead of an empty map.
        if (map.isEmpty()) {
            return null;
        }
        return map;
    }

    public MapSaver(int arity) {
        super(arity);
    }
}
