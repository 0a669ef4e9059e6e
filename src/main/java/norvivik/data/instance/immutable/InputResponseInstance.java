/*
 * Read-only view of one response to an input request, built over a DataMap tagged
 * "InputResponseInstance": the responder, the result and a map of named values. The values map is
 * wrapped on first request and then kept in a transient field.
 */
package norvivik.data.instance.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.Result;
import norvivik.data.process.immutable.Entity;

public class InputResponseInstance extends Entity {

    private transient Map values;

    public InputResponseInstance(DataMap input) {
        super("InputResponseInstance", input);
    }

    public Id getResponder() {
        return (Id) getValue("Responder");
    }

    public Result getResult() {
        return (Result) getDataValue("Result");
    }

    public Map<?> getValues() {
        if (this.values == null) this.values = new Map<>(getDataMap("Values"));
        return this.values;
    }
}
