/*
 * Models a single-choice dropdown: InputChoice lists the options and Value holds the selected
 * string.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.List;

public class DropdownInput extends Input {

	public DropdownInput(DataMap properties) {
		super("DropdownInput", properties);
	}
	
	/**
	 * Delegates with a null value, so no option starts selected.
	 */
	public DropdownInput(List<String> choice) {
		this(choice, null);
		getDataMap().set("InputChoice", choice);
	}
	
	public DropdownInput(List<String> choice, String value) {
		// InputChoice is added after super because Input's value constructor builds a map holding
		// only Value.
		super("DropdownInput", value);
		getDataMap().set("InputChoice", choice);
	}
	
	public String getValue() {
		return (String)getValue("Value");
	}
	
	public List<String> getInputChoice() {
		return (List<String>)getValue("InputChoice");
	}
}
