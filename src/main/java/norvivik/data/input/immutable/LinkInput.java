/*
 * Models a link input holding its value as a string under the Value key.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataMap;

public class LinkInput extends Input {

	public LinkInput(DataMap properties) {
		super("LinkInput", properties);
	}
	
	/**
	 * Defaults to an empty string, not null.
	 */
	public LinkInput() {
		this("");
	}
	
	public LinkInput(String value) {
		super("LinkInput", value);
	}
	
	public String getValue() {
		return (String)getValue("Value");
	}
}
