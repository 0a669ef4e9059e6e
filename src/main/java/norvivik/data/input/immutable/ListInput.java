/*
 * Models a list input: Value holds the entries as a DataList, with a DataItem template stored
 * beside it under ItemTemplate.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;

public class ListInput extends Input {

	public ListInput(DataMap properties) {
		super("ListInput", properties);
	}
	
	/**
	 * Builds the map directly rather than through Input's value constructor, since two entries are
	 * needed.
	 */
	public ListInput(DataList value, DataItem itemTemplate) {
		super("ListInput", new DataMap().set("Value", value).set("ItemTemplate", itemTemplate));
	}
	
	public DataItem getItemTemplate() {
		return getDataItem("ItemTemplate");
	}
	
	public DataList getValue() {
		return getDataList("Value");
	}
}
