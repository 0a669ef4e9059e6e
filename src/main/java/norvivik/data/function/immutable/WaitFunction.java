/*
 * ProcessFunction of type "WaitFunction" that reads an Until item, which can be any DataItem kind,
 * and an optional Condition expression.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;

public class WaitFunction extends ProcessFunction {


    public WaitFunction(DataMap properties) {
        super("WaitFunction", properties);
    }
    public DataItem getUntil() {
        return getDataItem("Until");
    }
    public DataExpression getCondition() { return getDataExpression("Condition"); }
}
