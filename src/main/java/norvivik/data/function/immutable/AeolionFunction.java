/*
 * Read-only ProcessFunction of type "AeolionFunction" whose getters look up a function type
 * string, a Parameters map and an optional Condition expression by key in its properties.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataMap;

public class AeolionFunction extends ProcessFunction {

    public AeolionFunction(DataMap properties) {
        super("AeolionFunction", properties);
    }

    public String getAlnFunctionType() {
        return (String) getValue("AlnFunctionType");
    }

    public DataMap getParameters() {
        return getDataMap("Parameters");
    }

    public DataExpression getCondition() {
        return getDataExpression("Condition");
    }
}
