/*
 * Wraps a mutable DataList together with a List view built over it, so chained add and remove
 * calls on the modifier change the data that the view reads. Both constructors make the modifier
 * and the list from getList share one DataList.
 */
package norvivik.data.common.modifier;

import java.util.function.Function;

import norvivik.data.base.DataList;
import norvivik.data.common.immutable.List;

public class ListModifier<T> {
    private final DataList dataList;
    private final List<T> list;

    public ListModifier() {
        this.dataList = new DataList();
        this.list = new List<>(dataList);
    }

    public ListModifier(List<T> list) {
        // The cast assumes the given list's data item is a DataList, and any other item throws
        // ClassCastException here.
        this.dataList = (DataList) list.getDataItem();
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public ListModifier<T> add(T value) {
        dataList.add(value);
        return this;
    }

    public ListModifier<T> add(int index, T value) {
        dataList.add(index, value);
        return this;
    }

    public ListModifier<T> remove(T value) {
        dataList.remove(value);
        return this;
    }

    public ListModifier<T> removeAt(int index) {
        dataList.removeAt(index);
        return this;
    }

    public ListModifier<T> remove(Function<T, Boolean> finder) {
        dataList.remove(finder);
        return this;
    }
}
