/*
 * Exposes a DataMap as a read-only, generically typed "Map" data value keyed by strings. Lookups,
 * size, keys and values delegate to getDataMap(), while iteration wraps each DataMap.Entry in a
 * Map.Entry that keeps the raw DataItem. Entry converts between typed values and DataItems through
 * SimpleDataConverter, and compares by key and DataItem.
 */
package norvivik.data.common.immutable;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.Function;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.util.SimpleDataConverter;

public class Map<T> extends DataValue implements Iterable<Map.Entry<T>> {

    public Map(DataMap data) {
        super("Map", data);
    }

    public T get(String key) {
        return getDataMap().get(key);
    }

    public T get(int index) {
        return getDataMap().get(index);
    }

    public <T> T get(Function<T, Boolean> predicate) {
        return getDataMap().get(predicate);
    }

    public int size() {
        return getDataMap().size();
    }

    public boolean containsKey(String key) {
        return getDataMap().containsKey(key);
    }

    @Override
    public Iterator<Entry<T>> iterator() {

        // Each iterator() call takes a new iterator over the DataMap. No remove is declared, so
        // Iterator's default remove throws UnsupportedOperationException.
        return new Iterator<Entry<T>>() {

            private Iterator<DataMap.Entry> iterator = getDataMap().iterator();

            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            public Entry<T> next() {
                DataMap.Entry entry = this.iterator.next();
                // A null DataMap entry is passed on as null, not wrapped.
                return entry != null ? new Entry<T>(entry.getKey(), entry.getDataItem()) : null;
            }
        };
    }

    public Iterable<String> getKeys() { return getDataMap().getKeys(); }

    public Iterable<T> getValues() { return getDataMap().getValues(); }

    /**
     * Holds a key and its DataItem; the typed value is not cached, so every getValue call converts
     * again.
     */
    public static class Entry<T> {

        private final String key;
        private final DataItem dataItem;

        /**
         * Used by the iterator to keep the DataItem exactly as stored, with no conversion.
         */
        private Entry(String key, DataItem dataItem) {
            this.key = key;
            this.dataItem = dataItem;
        }

        /**
         * The value is converted to a DataItem at once, so equals and hashCode work on the
         * converted form and never on the original object.
         */
        public Entry(String key, T value) {
            this.key = key;
            this.dataItem = SimpleDataConverter.toDataItem(value);
        }

        public String getKey() {
            return key;
        }

        public T getValue() {
            return (T) SimpleDataConverter.fromDataItem(dataItem);
        }

        public DataItem getDataItem() { return this.dataItem; }

        /**
         * Equality depends on the DataItem's own equals, so two entries holding the same value
         * compare equal only if their DataItems do.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Entry entry = (Entry) o;
            return Objects.equals(key, entry.key) &&
                    Objects.equals(dataItem, entry.dataItem);
        }

        @Override
        public int hashCode() {

            return Objects.hash(key, dataItem);
        }

        @Override
        public String toString() {
            // Prints the DataItem's toString, not the converted typed value.
            return String.format("%s=%s", key, dataItem);
        }
    }
}
