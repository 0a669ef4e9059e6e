/*
 * Wraps a map of trace items as one data value stored under the ProcessTraceItems key, with a
 * single getter that reads it back.
 */
package norvivik.data.info;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Map;

public class ProcessTrace extends DataValue {

	public ProcessTrace(Map<ProcessTraceItem> processTraceItems) {
		super("ProcessTrace", new DataMap().set("ProcessTraceItems", processTraceItems));
	}

	public Map<ProcessTraceItem> getProcessTraceItems() {
		return (Map<ProcessTraceItem>)getValue("ProcessTraceItems");
	}
}
