/*
 * Models a free-text input holding its value as a string under Value.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataMap;

public class TextInput extends Input {

	public TextInput(DataMap properties) {
		super("TextInput", properties);
	}
	
	public TextInput() {
		// The cast selects the String constructor; a bare null would match both it and the DataMap
		// one and fail to compile.
		this((String)null);
	}
	
	public TextInput(String value) {
		super("TextInput", value);
	}
	
	public String getValue() {
		return (String)getValue("Value");
	}
}
