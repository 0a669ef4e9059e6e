package norvivik.data.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.function.Function;

import norvivik.data.util.SimpleDataConverter;

/**
 * A mutable list of {@link DataItem}.
 */
public final class DataList implements DataItem, Iterable {

    /**
     * Every element is stored converted to a DataItem and read back converted to a simple value.
     * Equality, contains and indexOf compare the converted items.
     */
    private final ArrayList<DataItem> internalList = new ArrayList<>();

    // sets
    /**
     * Appends a new element to the end of this list. The element is converted
     * to its corresponding {@link DataItem} using the {@link SimpleDataConverter}
     * before it is added.
     * @param value A simple value or a DataItem.
     * @return This DataList.
     */
    public DataList add(Object value) {
        this.internalList.add(SimpleDataConverter.toDataItem(value));
        return this;
    }

    /**
     * Inserts a new element at the given index of this list. The element is
     * converted to its corresponding {@link DataItem} using the
     * {@link SimpleDataConverter} before it is added.
     *
     * @param index The insertion index for the given element.
     * @param value A simple value or a DataItem.
     * @return This DataList.
     */
    public DataList add(int index, Object value) {
        this.internalList.add(index, SimpleDataConverter.toDataItem(value));
        return this;
    }

    /**
     * Removes a simple value or a {@link DataItem} from this list.
     *
     * @param value A simple value or a DataItem.
     * @return This DataList.
     */
    public DataList remove(Object value) {
        // Only the first equal element is removed, and an absent value is ignored. An int argument
        // is boxed and matched as a value, not as a position, so use removeAt for indexes.
        this.internalList.remove(SimpleDataConverter.toDataItem(value));
        return this;
    }

    /**
     * Removes the element at the specified index from this list.
     *
     * @param index The index of the element to remove.
     * @return This DataList.
     */
    public DataList removeAt(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size().
        this.internalList.remove(index);
        return this;
    }

    /**
     * Searches the list for a (simple) value of a certain type and removes it
     * if the specified finder function returns true. The first finding which
     * matches the finder will be removed.
     *
     * @param finder A function for testing for the value.
     * @param <T> Any type.
     * @return This DataList.
     */
    public <T> DataList remove(Function<T,Boolean> finder) {
        // Only the first match is removed. With no match the list is unchanged.
        int index = this.indexOf(finder);
        if (index >= 0) {
            removeAt(index);
        }
        return this;
    }

    /**
     * Clears the list and removes all elements.
     * @return This DataList.
     */
    public DataList clear() {
        this.internalList.clear();
        return this;
    }

    // gets

    /**
     * Returns the element at the specified index converted to a simple value.
     *
     * @param index The index of the element.
     * @param <T> The type for casting the found element.
     * @return A simple value or null.
     */
    public <T> T get(int index) {
        // This cast is unchecked. A wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) internalGet(index);
    }

    /**
     * Returns the element at the specified index converted to a simple value
     * and casts it to the specified class.
     * @param index The index of the element.
     * @param clazz The class of the value to return.
     * @param <T> The type for casting the found element.
     * @return An instance of the specified type or null.
     */
    public <T> T get(int index, Class<T> clazz) {
        // Throws ClassCastException here if the converted value is not a clazz. A null value
        // passes through.
        return clazz.cast(internalGet(index));
    }

    /**
     * Searches the list for a (simple) value of a certain type and returns
     * the first matching element or null otherwise.
     * @param finder A function for testing for the value.
     * @param <T> Any type.
     * @return A simple value that matched the finder or null.
     */
    public <T> T get(Function<T,Boolean> finder) {
        for (DataItem dataItem : this.internalList) {
            // The value is cast to T unchecked, so a finder expecting another type throws
            // ClassCastException. A finder returning null throws NullPointerException on unboxing.
            T value = (T) SimpleDataConverter.fromDataItem(dataItem);
            if (finder.apply(value)) {
                return value;
            }
        }
        // Null means either no match or a matching element whose value is null.
        return null;
    }

    private Object internalGet(int index) {
        return SimpleDataConverter.fromDataItem(this.internalList.get(index));
    }

    public int size() {
        return this.internalList.size();
    }

    // searches

    /**
     * Tests whether the list contains an element or not.
     * @param value The elements to test for.
     * @return true if the element was found, false otherwise.
     */
    public boolean contains(Object value) {
        // A simple value can be passed directly, because it is converted before the equals
        // comparison.
        return this.internalList.contains(SimpleDataConverter.toDataItem(value));
    }

    /**
     * Returns the position of the given element, or -1 if not found.
     * @param value The element to search for.
     * @return The position of the given element or -1.
     */
    public int indexOf(Object value) {
        // Returns the first occurrence when the list holds duplicates.
        return this.internalList.indexOf(SimpleDataConverter.toDataItem(value));
    }

    /**
     * Search the list for a value that matches the finder function and return
     * its index or -1 if not found. Every value will be converted to a simple
     * value using the {@link SimpleDataConverter}.
     * @param finder A function for testing for certain values.
     * @return The index of the first matching element or -1.
     * @param <T> The type for which values are searched.
     */
    public <T> int indexOf(Function<T,Boolean> finder) {
        // Elements are converted one by one, stopping at the first match.
        for (int i = 0; i < this.internalList.size(); ++i) {
            T value = (T) internalGet(i);
            if (finder.apply(value)) {
                return i;
            }
        }
        return -1;
    }

    // direct access

    /**
     * Returns the {@link DataItem} at the given index as-is.
     *
     * @param index The index of the item to return.
     * @return The DataItem at the specified position.
     */
    public DataItem getDataItem(int index) {
        // Returns the stored item without conversion, so changes made to a mutable item show up in
        // this list.
        return this.internalList.get(index);
    }

    /**
     * Returns the {@link DataItem} at the given index cast as a {@link DataMap}.
     *
     * @param index The index of the item to return.
     * @return The DataItem at the specified position cast as DataMap.
     */
    public DataMap getDataMap(int index) {
        // Throws ClassCastException if the element at index is of another DataItem type. The same
        // applies to the getters below.
        return (DataMap) getDataItem(index);
    }

    /**
     * Returns the {@link DataItem} at the given index cast as a {@link DataList}.
     *
     * @param index The index of the item to return.
     * @return The DataItem at the specified position cast as DataList.
     */
    public DataList getDataList(int index) {
        return (DataList) getDataItem(index);
    }

    public DataValue getDataValue(int index) {
        return (DataValue) getDataItem(index);
    }

    public DataLiteral getDataLiteral(int index) {
        return (DataLiteral) getDataItem(index);
    }

    public DataExpression getDataExpression(int index) {
        return (DataExpression) getDataItem(index);
    }

    public DataReference getDataReference(int index) {
        return (DataReference) getDataItem(index);
    }

    // iterator

    @Override
    public Iterator iterator() {
        return new Iterator() {
            Iterator<DataItem> internalIterator = DataList.this.internalList.iterator();
            @Override
            public boolean hasNext() {
                return internalIterator.hasNext();
            }

            @Override
            public Object next() {
                // remove is not overridden, so calling it throws UnsupportedOperationException.
                return SimpleDataConverter.fromDataItem(internalIterator.next());
            }
        };
    }

    public <T> Iterable<T> getValues() {
        // Each call to iterator() on the returned Iterable starts a fresh pass from the first
        // element.
        return () -> new Iterator() {
            Iterator iterator = DataList.this.iterator();
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return iterator.next();
            }
        };
    }

    public Iterable<DataItem> getDataItems() {
        // This exposes the ArrayList iterator directly. Its remove changes this list, and changing
        // the list during iteration throws ConcurrentModificationException.
        return () -> this.internalList.iterator();
    }

    // object methods

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another DataList can be equal, and only when it holds equal items in the same
        // order.
        if (o == null || getClass() != o.getClass()) return false;
        DataList objects = (DataList) o;
        return Objects.equals(this.internalList, objects.internalList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.internalList);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Two items a and b print as "[ a, b ]". An empty list prints as "[ ]".
        for (DataItem value : this.internalList) {
            sb.append(" ");
            sb.append(DataItem.toString(value));
            sb.append(",");
        }
        // delete last comma
        if (this.internalList.size() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append(" ]");
        return sb.toString();
    }

    @Override
    public DataList copy() {
        DataList copy = new DataList();
        for (DataItem item : this.internalList) {
            // Each item is deep-copied and nulls stay null. The copy goes through add, so it
            // passes through SimpleDataConverter again.
            copy.add(item != null ? item.copy() : null);
        }
        return copy;
    }

}
