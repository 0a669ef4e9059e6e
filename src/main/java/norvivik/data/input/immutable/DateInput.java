/*
 * Models a date input holding its value as a string under the Value key.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataMap;

public class DateInput extends Input {

	public DateInput(DataMap properties) {
		super("DateInput", properties);
	}
	
	/**
	 * Defaults to an empty string, not null.
	 */
	public DateInput() {
		this("");
	}
	
	public DateInput(String value) {
		super("DateInput", value);
	}
	
	public String getValue() {
		return (String)getValue("Value");
	}
}
