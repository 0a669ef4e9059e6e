/*
 * Wraps response content as a data value with a label, a result and a map of values.
 */
package norvivik.data.model.immutable;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.Result;

public class InputResponseModel extends DataValue {
	
	private transient Map values;

	public InputResponseModel(DataItem content) {
		super("InputResponseModel", content);
	}
	
	public String getLabel() {
		return (String) getValue("Label");
	}
	
	public Result getResult() {
		return (Result) getDataValue("Result");
	}
	
	public Map<?> getValues() {
		// Built on the first call and cached in the transient field, so later calls return the
		// same wrapper.
		if(values == null) { values = new Map<>(getDataMap("Values")); }
		return values;
	}

}
