/*
 * Builds or edits a RequestInputFunction by writing Model and Condition into the DataMap that it
 * reads. The no-argument constructor starts Model as DataItem.Null. The other constructor wraps an
 * existing function's map in place.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.function.immutable.RequestInputFunction;
import norvivik.data.util.SimpleDataConverter;

public class RequestInputFunctionModifier {
    private final DataMap properties;
    private final RequestInputFunction requestInputFunction;

    public RequestInputFunctionModifier() {
        this.properties = new DataMap().set("Model", DataItem.Null);
        this.requestInputFunction = new RequestInputFunction(properties);
    }

    public RequestInputFunctionModifier(RequestInputFunction requestInputFunction) {
        this.properties = (DataMap) requestInputFunction.getDataItem();
        this.requestInputFunction = requestInputFunction;
    }

    public RequestInputFunction getRequestInputFunction() {
        return requestInputFunction;
    }

    public RequestInputFunctionModifier setModel(String modelId) {
        // Replaces the initial DataItem.Null with the model id string, which getModel returns by
        // casting to String.
        properties.set("Model", modelId);
        return this;
    }
    public RequestInputFunctionModifier setCondition(DataExpression expression) {
        properties.set("Condition", expression);
        return this;
    }

    public RequestInputFunctionModifier setCondition(String condition) {
        // The string form is converted with toDataExpression and the true flag, then stored by the
        // DataExpression overload.
        return setCondition(SimpleDataConverter.toDataExpression(condition, true));
    }

    public RequestInputFunctionModifier removeCondition() {
        // Drops the key, so getCondition finds no Condition.
        properties.remove("Condition");
        return this;
    }
}
