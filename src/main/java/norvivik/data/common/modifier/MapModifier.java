/*
 * Builds or edits a DataMap through chained set, remove and clear calls. It keeps a Map view over
 * the same DataMap, so edits show through the map returned by getMap.
 */
package norvivik.data.common.modifier;

import java.util.function.Function;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Map;

public class MapModifier<T> {
    private final DataMap dataMap;
    private final Map<T> map;

    public MapModifier() {
        this(new DataMap());
    }

    public MapModifier(DataMap dataMap) {
        this.dataMap = dataMap;
        this.map = new Map<T>(dataMap);
    }

    public MapModifier(Map<T> map) {
        // The cast throws ClassCastException if the wrapped map's data item is not a DataMap.
        this.dataMap = (DataMap) map.getDataItem();
        this.map = map;
    }

    public Map<T> getMap() {
        return map;
    }

    public MapModifier<T> set(String key, T value) {
        dataMap.set(key, value);
        return this;
    }

    public MapModifier<T> remove(String key) {
        dataMap.remove(key);
        return this;
    }

    public MapModifier<T> remove(Function<T, Boolean> finder) {
        dataMap.remove(finder);
        return this;
    }

    public MapModifier<T> clear() {
        dataMap.clear();
        return this;
    }
}
