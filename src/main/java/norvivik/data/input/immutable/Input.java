/*
 * Base for typed inputs: subclasses pass their type name plus either a full property map or a
 * single value stored under Value.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;

public class Input extends DataValue {

	public Input(String type, DataMap properties) {
		super(type, properties);
	}
	
	public Input(String type, Object value) {
		super(type, new DataMap().set("Value", value));
	}
	
	public Object getValue() {
		return getValue("Value");
	}
}
