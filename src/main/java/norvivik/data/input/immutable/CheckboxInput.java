/*
 * Models a multi-choice checkbox input whose Value is a list of selected strings and whose
 * InputChoice entry holds the offered options.
 */
package norvivik.data.input.immutable;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.List;

public class CheckboxInput extends Input {

	public CheckboxInput(DataMap properties) {
		super("CheckboxInput", properties);
	}
	
	/**
	 * Starts with an empty selection backed by a new DataList, meaning nothing is ticked.
	 */
	public CheckboxInput(List<String> choice) {
		this(choice, new List<String>(new DataList()));
		getDataMap().set("InputChoice", choice);
	}
	
	public CheckboxInput(List<String> choice, List<String> values) {
		super("CheckboxInput", values);
		getDataMap().set("InputChoice", choice);
	}
	
	public List<String> getValue() {
		return (List<String>)getValue("Value");
	}
	
	public List<String> getInputChoice() {
		return (List<String>)getValue("InputChoice");
	}
}
