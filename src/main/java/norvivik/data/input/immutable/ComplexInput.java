/*
 * Models a composite input whose properties carry an ItemTemplate entry, read back through
 * getTemplate.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;

public class ComplexInput extends Input {

	public ComplexInput(DataMap properties) {
		super("ComplexInput", properties);
	}
	
	/**
	 * Adds the template to the supplied properties before handing them to Input.
	 */
	public ComplexInput(DataMap properties, DataItem itemTemplate) {
		super("ComplexInput", properties.set("ItemTemplate", itemTemplate));
	}

	public DataItem getTemplate() {
		return getDataItem("ItemTemplate");
	}
}
