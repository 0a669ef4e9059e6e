/*
 * ProcessFunction of type "ProceedFunction" that describes where to continue: a Next id, a Values
 * map, an optional Condition and a target unit key.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Map;

public class ProceedFunction extends ProcessFunction {

    public ProceedFunction(DataMap properties) {
        super("ProceedFunction", properties);
    }

    public String getNext() {
        return (String) getValue("Next");
    }

    /**
     * Lazily built Map view over the Values DataMap, cached after the first call and not
     * serialized.
     */
    private transient Map<?> values;
    public Map<?> getValues() {
        if(values == null) {
            values = new Map<>(getDataMap("Values"));
        }
        return values;
    }

    public DataExpression getCondition() {
        return getDataExpression("Condition");
    }

    public String getTargetProcessUnit() {
        String value = getValue("TargetProcessUnitKey", String.class);
        // A missing TargetProcessUnitKey yields an empty string instead of null.
        return value != null ? value : "";
    }
}
