/*
 * Keeps an ordered map from non-empty string keys to DataItem values, converting plain Java
 * objects to and from DataItem through SimpleDataConverter on the way in and out. Writes go
 * through set, which converts the value and keeps insertion order. Reads by key go through
 * DataPathEvaluator, while reads by position or by predicate walk the entries in order. The typed
 * getters and Entry hand out the raw DataItem with a cast instead of converting it. copy rebuilds
 * the map from each value's own copy, and equality and hashing rest on the underlying map.
 */
package norvivik.data.base;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import norvivik.data.util.DataPathEvaluator;
import norvivik.data.util.SimpleDataConverter;

public class DataMap implements DataItem, Iterable<DataMap.Entry> {

    /**
     * Insertion order of this map defines every position used by get(int), getKey(int),
     * indexOfKey, indexOfValue, iteration and toString.
     */
    private final LinkedHashMap<String, DataItem> internalMap;

    //<editor-fold desc="Ctor...">
    public DataMap() {
        this.internalMap = new LinkedHashMap<>();
    }
    //</editor-fold>

    //<editor-fold desc="Set methods...">
    public DataMap set(String key, Object value) {
        // Null and empty keys are rejected. Putting an existing key replaces its value but keeps
        // its original position, as LinkedHashMap does.
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("key");
        this.internalMap.put(key, SimpleDataConverter.toDataItem(value));
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="Remove methods...">
    public DataMap remove(String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException();
        this.internalMap.remove(key);
        return this;
    }

    public <T> DataMap remove(Function<T, Boolean> finder) {
        if (finder == null) throw new IllegalArgumentException();
        // Only the first value, in insertion order, for which finder returns true is removed; when
        // none matches, the map is left unchanged.
        String key = this.getKey(finder);
        if (key != null) {
            this.remove(key);
        }
        return this;
    }

    public DataMap clear() {
        this.internalMap.clear();
        return this;
    }
    //</editor-fold>

    //<editor-fold desc="Get methods...">
    public <T> T get(String key) {
        return (T) internalGet(key);
    }

    public <T> T get(String key, Class<T> clazz) {
        // Class.cast throws ClassCastException at this call when the converted value is not of
        // clazz, whereas the unchecked get(String) leaves that failure to the caller's assignment.
        return clazz.cast(internalGet(key));
    }

    private Object internalGet(String key) {
        // The key is resolved by DataPathEvaluator against this map rather than read with
        // internalMap.get, and the resolved item is then converted back to a plain Java value.
        return SimpleDataConverter.fromDataItem(DataPathEvaluator.getValue(this, key));
    }
    //</editor-fold>

    //<editor-fold desc="Get at index methods...">
    public <T> T get(int index) {
        return (T) internalGet(index);
    }

    public <T> T get(int index, Class<T> clazz) {
        return clazz.cast(internalGet(index));
    }

    private Object internalGet(int index) {
        // Position lookup is a linear walk over the values: in a map of 3 entries, index 2 visits
        // all three values, and index 3 is rejected before the walk starts.
        if (index < 0 || index >= this.internalMap.size()) throw new IllegalArgumentException();
        int i = 0;
        for (DataItem dataItem : this.internalMap.values()) {
            if (i == index) return SimpleDataConverter.fromDataItem(dataItem);
            i++;
        }
        throw new IllegalStateException(); // Should never get here...
    }
    //</editor-fold>

    //<editor-fold desc="Get specific object, get key methods...">
    public <T> T get(Function<T, Boolean> finder) {
        // Each value is converted before finder sees it, so the predicate works on plain Java
        // values. The first match in insertion order wins, and null means nothing matched.
        for (DataItem dataItem : this.internalMap.values()) {
            T value = (T) SimpleDataConverter.fromDataItem(dataItem);
            if (finder.apply(value)) return value;
        }
        return null;
    }

    public <T> String getKey(Function<T, Boolean> finder) {
        for (Map.Entry<String, DataItem> entry : this.internalMap.entrySet()) {
            T value = (T) SimpleDataConverter.fromDataItem(entry.getValue());
            if (finder.apply(value)) return entry.getKey();
        }
        return null;
    }

    public String getKey(int index) {
        if (index < 0 || index >= this.internalMap.size()) throw new IllegalArgumentException();
        int i = 0;
        for (String key : this.internalMap.keySet()) {
            if (i == index) return key;
            i++;
        }
        throw new IllegalStateException(); // Should never get here...
    }
    //</editor-fold>

    //<editor-fold desc="Check methods...">
    public int size() {
        return this.internalMap.size();
    }

    public boolean containsKey(String key) {
        return this.internalMap.containsKey(key);
    }

    public boolean containsValue(Object value) {
        // The argument is converted to a DataItem first, so a plain value matches when its
        // converted form equals a stored item.
        return this.internalMap.containsValue(SimpleDataConverter.toDataItem(value));
    }

    public int indexOfKey(String key) {
        int index = 0;
        for (Map.Entry<String, DataItem> entry : this.internalMap.entrySet()) {
            // Stored keys are never null because set rejects them, so a null key never matches and
            // yields -1.
            if (entry.getKey().equals(key)) return index;
            index++;
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        int index = 0;
        for (Map.Entry<String, DataItem> entry : this.internalMap.entrySet()) {
            // The value is converted again for every entry. The result is the position of the
            // first equal item, or -1.
            if (entry.getValue().equals(SimpleDataConverter.toDataItem(value))) return index;
            index++;
        }
        return -1;
    }
    //</editor-fold>

    //<editor-fold desc="Get typed methods...">
    public DataItem getDataItem(String key) {
        // Returns the stored DataItem without path evaluation or conversion, and null when the key
        // is absent.
        return this.internalMap.get(key);
    }

    public DataMap getDataMap(String key) {
        // The typed getters only cast the raw item, so an item of another kind throws
        // ClassCastException and an absent key gives null.
        return ((DataMap) this.getDataItem(key));
    }

    public DataList getDataList(String key) {
        return ((DataList) this.getDataItem(key));
    }

    public DataValue getDataValue(String key) {
        return ((DataValue) this.getDataItem(key));
    }

    public DataLiteral getDataLiteral(String key) {
        return ((DataLiteral) this.getDataItem(key));
    }

    public DataExpression getDataExpression(String key) {
        return ((DataExpression) this.getDataItem(key));
    }

    public DataReference getDataReference(String key) {
        return ((DataReference) this.getDataItem(key));
    }
    //</editor-fold>

    //<editor-fold desc="Enumeration methods...">
    @Override
    public Iterator<Entry> iterator() {
        return new Iterator<Entry>() {

            Iterator<Map.Entry<String, DataItem>> internalIterator = DataMap.this.internalMap.entrySet().iterator();

            @Override
            public boolean hasNext() {
                return this.internalIterator.hasNext();
            }

            @Override
            public Entry next() {
                Map.Entry<String, DataItem> entry = this.internalIterator.next();
                if (entry == null) return null;
                // Each call builds a fresh Entry from the current key and stored item. The
                // anonymous iterator does not override remove, so removing through it throws
                // UnsupportedOperationException.
                return new Entry(entry.getKey(), entry.getValue());
            }
        };
    }

    public Iterable<String> getKeys() {
        // The key set is a live view of the backing map, so removing through it removes entries
        // from this DataMap.
        return this.internalMap.keySet();
    }

    public <T> Iterable<T> getValues() {
        return () -> new Iterator() {

            Iterator internalIterator = DataMap.this.internalMap.values().iterator();

            @Override
            public boolean hasNext() {
                return this.internalIterator.hasNext();
            }

            @Override
            public T next() {
                // Values are converted lazily, one per next call, so every pass over the returned
                // Iterable converts them again.
                return (T) SimpleDataConverter.fromDataItem((DataItem) this.internalIterator.next());
            }
        };
    }
    //</editor-fold>

    //<editor-fold desc="Overrides: Equals, HashCode, ToString">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        DataMap other = (DataMap) o;
        // Map equality ignores insertion order, so two DataMaps holding the same pairs in
        // different orders are equal even though their positions differ.
        return Objects.equals(internalMap, other.internalMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(internalMap);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Keys a and b produce '{ a = X, b = Y }', where X and Y are the DataItem.toString
        // results; an empty map produces '{ }'.
        for (Map.Entry<String, DataItem> entry : this.internalMap.entrySet()) {
            sb.append(" ");
            sb.append(entry.getKey());
            sb.append(" = ");
            sb.append(DataItem.toString(entry.getValue()));
            sb.append(",");
        }
        // The guard stops the opening brace from being deleted when no entry was appended.
        if (this.internalMap.size() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append(" }");
        return sb.toString();
    }
    //</editor-fold>

    //<editor-fold desc="Interface: DataItem...">
    @Override
    public DataMap copy() {
        DataMap copy = new DataMap();
        for (Map.Entry<String, DataItem> entry : this.internalMap.entrySet()) {
            String key = entry.getKey();
            DataItem value = entry.getValue();
            // Each value is copied through its own copy method and re-inserted with set in the
            // same order, so the copy keeps key order and holds copied items instead of the
            // originals.
            copy.set(key, value != null ? value.copy() : null);
        }
        return copy;
    }
    //</editor-fold>

    //<editor-fold desc="Class: Entry...">
    public static class Entry {

        /**
         * Key and item are captured when the iterator produces the entry, so later set calls on
         * the map do not change an existing Entry.
         */
        private final String key;
        private final DataItem dataItem;

        private Entry(String key, DataItem dataItem) {
            this.key = key;
            this.dataItem = dataItem;
        }

        public String getKey() {
            return this.key;
        }

        public <T> T getValue() {
            // Converts on every call, as DataMap.get does, while the typed getters below only cast
            // the raw item.
            return (T) SimpleDataConverter.fromDataItem(this.dataItem);
        }

        public DataItem getDataItem() {
            return this.dataItem;
        }

        public DataMap getDataMap() {
            return (DataMap) this.dataItem;
        }

        public DataList getDataList() {
            return (DataList) this.dataItem;
        }

        public DataValue getDataValue() {
            return (DataValue) this.dataItem;
        }

        public DataLiteral getDataLiteral() {
            return (DataLiteral) this.dataItem;
        }

        public DataExpression getDataExpression() {
            return (DataExpression) this.dataItem;
        }

        public DataReference getDataReference() {
            return (DataReference) this.dataItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || this.getClass() != o.getClass()) return false;
            Entry entry = (Entry) o;
            return Objects.equals(this.key, entry.key) && Objects.equals(this.dataItem, entry.dataItem);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.key, this.dataItem);
        }
    }
    //</editor-fold>
}
