/*
 * Builds or edits a CallFunction by writing code, condition, libraries and imports into the
 * DataMap that the function reads. The no-argument constructor seeds empty RequiredLibraries and
 * ImportStatements lists, which the library methods rely on. The other constructor edits an
 * existing function's map in place.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataList;
import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataMap;
import norvivik.data.function.immutable.CallFunction;
import norvivik.data.util.SimpleDataConverter;

public class CallFunctionModifier {
    private final DataMap properties;
    private final CallFunction callFunction;

    public CallFunctionModifier() {
        this.properties = new DataMap()
                .set("RequiredLibraries", new DataList())
                .set("ImportStatements", new DataList());
        this.callFunction = new CallFunction(properties);
    }

    public CallFunctionModifier(CallFunction callFunction) {
        this.properties = (DataMap) callFunction.getDataItem();
        this.callFunction = callFunction;
    }

    public CallFunction getCallFunction() {
        return callFunction;
    }

    public CallFunctionModifier setCode(DataExpression code, String codeType) {
        properties.set("Code", code);
        // CodeType is stored as a DataLiteral alongside the code.
        properties.set("CodeType", new DataLiteral(codeType));
        return this;
    }

    public CallFunctionModifier setCode(String code) {
        // The plain-string overload builds the expression with false as its second argument and
        // records an empty CodeType.
        properties.set("Code", new DataExpression(code, false));
        properties.set("CodeType", new DataLiteral(""));
        return this;
    }

    public CallFunctionModifier addAdditionalLibrary(String path) {
        properties.getDataList("RequiredLibraries").add(path);
        return this;
    }
    /**
     * Adds the path, then appends each entry of requiredImports to ImportStatements in order.
     * Duplicates are not filtered here.
     */
    public CallFunctionModifier addAdditionalLibrary(String path, DataList requiredImports) {
        properties.getDataList("RequiredLibraries").add(path);
        requiredImports.forEach(importStmnt -> properties.getDataList("ImportStatements").add(importStmnt));
        return this;
    }
    public CallFunctionModifier setCondition(DataExpression expression) {
        properties.set("Condition", expression);
        return this;
    }
    public CallFunctionModifier setCondition(String condition) {
        return setCondition(SimpleDataConverter.toDataExpression(condition, true));
    }

    /**
     * Only the library path is removed. Import statements added with it stay in ImportStatements.
     */
    public CallFunctionModifier removeAdditionalLibrary(String path) {
        properties.getDataList("RequiredLibraries").remove(path);
        return this;
    }
}
