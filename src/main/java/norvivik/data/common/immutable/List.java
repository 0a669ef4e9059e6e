/*
 * Exposes a DataList as a read-only, generically typed "List" data value. Every query, lookup and
 * iteration delegates to getDataList(), and toArray copies the elements into a new array of the
 * requested runtime type. No mutating method is declared here.
 */
package norvivik.data.common.immutable;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.function.Function;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataList;
import norvivik.data.base.DataValue;

public class List<T> extends DataValue implements Iterable<T> {

    public List(DataList data) {
        super("List", data);
    }

    public int size() {
        return getDataList().size();
    }

    public boolean notEmpty() {
        return !isEmpty();
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public T get(int index) {
        return getDataList().get(index);
    }

    public DataItem getDataItem(int index) {
        return getDataList().getDataItem(index);
    }

    public T get(Function<T, Boolean> predicate) {
        return getDataList().get(predicate);
    }

    public boolean contains(T value) {
        return getDataList().contains(value);
    }

    public int indexOf(T value) {
        return getDataList().indexOf(value);
    }

    public int indexOf(Function<T, Boolean> predicate) {
        return getDataList().indexOf(predicate);
    }

    /**
     * Iteration runs over the DataList's typed values, not its raw DataItems, which getDataItems
     * gives instead.
     */
    public Iterator<T> iterator() {
        return getDataList().<T>getValues().iterator();
    }

    public Iterable<DataItem> getDataItems() { return getDataList().getDataItems(); }

    /**
     * Array.newInstance creates an array of the real element class, so the unchecked cast holds.
     * Each slot is filled through get(i), and an empty list yields a zero-length array.
     */
    public T[] toArray(Class<T> type) {
        T[] ts = (T[]) Array.newInstance(type, this.size());

        for (int i = 0; i < this.size(); i++) {
            ts[i] = this.get(i);
        }

        return ts;
    }

    /**
     * Each call wraps a fresh empty DataList, so the returned instances are never shared.
     */
    public static <T> List<T> empty() {
        return new List<T>(new DataList());
    }
}
