/*
 * ProcessFunction of type "CallFunction" that reads a Code expression plus library and import
 * lists from its properties. Each list getter wraps the stored DataList in a new List on every
 * call.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.List;

public class CallFunction extends ProcessFunction {

    public CallFunction(DataMap properties) {
        super("CallFunction", properties);
    }

    public DataExpression getCode() {
        return getDataExpression("Code");
    }

    public List<String> getRequiredLibraries() {
        return new List<>(getDataList("RequiredLibraries"));
    }

    public List<String> getRequiredImports() {
        return new List<>(getDataList("ImportStatements"));
    }

    /**
     * Reads the same RequiredLibraries key as getRequiredLibraries.
     */
    public List<String> getValues() {
        return new List<>(getDataList("RequiredLibraries"));
    }

}
