/*
 * Holds a form's header, its named elements and its named input response models in one data value;
 * the two maps are wrapped on first access and the wrappers kept in transient fields, so later
 * calls return the same objects.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Map;

public class Form extends DataValue {
	private transient Map elements;
	private transient Map inputResponseModels;
	
	public Form(DataMap properties) {
		super("Form", properties);
	}
	
	public String getHeader() {
		return (String)getValue("Header");
	}
	
	public Map<?> getElements() {
		if (elements == null) {
			elements = new Map<>(getDataMap("Elements"));
		}
		return elements;
	}
	
	public Map<?> getInputResponseModels() {
		if (inputResponseModels == null) {
			inputResponseModels = new Map<>(getDataMap("InputResponseModels"));
		}
		return inputResponseModels;
	}
}
