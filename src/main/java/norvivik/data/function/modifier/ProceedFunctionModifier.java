/*
 * Builds or edits a ProceedFunction through chained setters on the DataMap that the function
 * reads. The no-argument constructor seeds an empty TargetProcessUnitKey and an empty Values map,
 * which the addValue overloads then write into. The other constructor wraps an existing function's
 * map.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataReference;
import norvivik.data.function.immutable.ProceedFunction;
import norvivik.data.util.SimpleDataConverter;

public class ProceedFunctionModifier {
    private final DataMap  properties;
    private final ProceedFunction proceedFunction;

    public ProceedFunctionModifier() {
        this.properties = new DataMap().set("TargetProcessUnitKey", "").set("Values", new DataMap());
        this.proceedFunction = new ProceedFunction(properties);
    }

    public ProceedFunctionModifier(ProceedFunction proceedFunction) {
        this.properties = (DataMap) proceedFunction.getDataItem();
        this.proceedFunction = proceedFunction;
    }

    public ProceedFunction getProceedFunction() {
        return proceedFunction;
    }

    public ProceedFunctionModifier setNext(String next) {
        // Next goes through toDataItem, while setTargetUnit stores its string directly.
        properties.set("Next", SimpleDataConverter.toDataItem(next));
        return this;
    }

    public ProceedFunctionModifier addValue(String key, DataItem value) {
        properties.getDataMap("Values").set(key, value);
        return this;
    }
    public ProceedFunctionModifier addValue(String key, String value) {
        // The string value is parsed by SimpleDataConverter.parse into a DataItem.
        properties.getDataMap("Values").set(key, SimpleDataConverter.parse(value));
        return this;
    }
    public ProceedFunctionModifier addValue(String key) {
        // With only a key, the value becomes a DataReference of an empty string and that key.
        properties.getDataMap("Values").set(key, new DataReference("", key));
        return this;
    }

    public ProceedFunctionModifier removeValue(String name) {
        properties.getDataMap("Values").remove(name);
        return this;
    }
    public ProceedFunctionModifier setCondition(DataExpression expression) {
        properties.set("Condition", expression);
        return this;
    }

    public ProceedFunctionModifier setCondition(String condition) {
        return setCondition(SimpleDataConverter.toDataExpression(condition, true));
    }

    public ProceedFunctionModifier setTargetUnit(String simpleUnitId) {
        // Writes the key that getTargetProcessUnit reads. A key that is absent from the map reads
        // there as an empty string.
        properties.set("TargetProcessUnitKey", simpleUnitId);
        return this;
    }
    public ProceedFunctionModifier removeCondition() {
        // After removal, getCondition looks up a key that is no longer present.
        properties.remove("Condition");
        return this;
    }
}
