/*
 * Models a single-choice radio input: InputChoice lists the options and Value holds the selected
 * string.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.List;

public class RadioInput extends Input {

	public RadioInput(DataMap properties) {
		super("RadioInput", properties);
	}
	
	/**
	 * Delegates with a null value, so no option starts selected.
	 */
	public RadioInput(List<String> choice) {
		this(choice, null);
		getDataMap().set("InputChoice", choice);
	}
	
	/**
	 * InputChoice is added after super because Input's value constructor builds a map holding only
	 * Value.
	 */
	public RadioInput(List<String> choice, String value) {
		super("RadioInput", value);
		getDataMap().set("InputChoice", choice);
	}
	
	public String getValue() {
		return (String)getValue("Value");
	}
	
	public List<String> getInputChoice() {
		return (List<String>)getValue("InputChoice");
	}
}
