/*
 * ProcessFunction of type "RequestInputFunction" that reads a Model id and an optional Condition
 * expression from its properties map.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataMap;

public class RequestInputFunction extends ProcessFunction {

    public RequestInputFunction(DataMap properties) {
        super("RequestInputFunction", properties);
    }

    public String getModel() {
        return (String) getValue("Model");
    }


    public DataExpression getCondition() {
        return getDataExpression("Condition");
    }
}
