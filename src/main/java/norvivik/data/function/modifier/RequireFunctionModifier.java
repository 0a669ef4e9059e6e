/*
 * Builds or edits a RequireFunction by writing values, label, flags, convert and condition into
 * the DataMap that it reads. The no-argument constructor seeds an empty Values list for addValue
 * and removeValue. Editing Values here only changes the list. Registering keys on a unit happens
 * in the function's attach and remove hooks.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Bool;
import norvivik.data.function.immutable.RequireFunction;
import norvivik.data.util.SimpleDataConverter;

public class RequireFunctionModifier {
    private final DataMap properties;
    private final RequireFunction requireFunction;

    public RequireFunctionModifier() {
        this.properties = new DataMap().set("Values", new DataList());
        this.requireFunction = new RequireFunction(properties);
    }

    public RequireFunctionModifier(RequireFunction requireFunction) {
        this.properties = (DataMap) requireFunction.getDataItem();
        this.requireFunction = requireFunction;
    }

    public RequireFunction getRequireFunction() {
        return requireFunction;
    }

    public RequireFunctionModifier setLabel(String label) {
        properties.set("Label", label);
        return this;
    }

    public RequireFunctionModifier addValue(String name) {
        properties.getDataList("Values").add(name);
        return this;
    }

    public RequireFunctionModifier removeValue(String name) {
        properties.getDataList("Values").remove(name);
        return this;
    }

    public RequireFunctionModifier setConvert(DataExpression dataExpression) {
        properties.set("Convert", dataExpression);
        return this;
    }

    public RequireFunctionModifier setConvert(String dataExpression) {
        // Unlike setCondition, the string is converted with false as the second argument.
        properties.set("Convert", SimpleDataConverter.toDataExpression(dataExpression, false));
        return this;
    }

    public RequireFunctionModifier setIsAlternative(boolean value) {
        // IsAlternative is stored as Bool.True or Bool.False rather than as a raw boolean.
        properties.set("IsAlternative", value ? Bool.True : Bool.False);
        return this;
    }

    public RequireFunctionModifier setConsume(boolean value) {
        // Stores the boolean directly, unlike setIsAlternative.
        properties.set("Consume", value);
        return this;
    }

    public RequireFunctionModifier removeConsume() {
        // With Consume removed, getConsume falls back to true.
        properties.remove("Consume");
        return this;
    }

    public RequireFunctionModifier setCondition(DataExpression expression) {
        properties.set("Condition", expression);
        return this;
    }

    public RequireFunctionModifier setCondition(String condition) {
        return setCondition(SimpleDataConverter.toDataExpression(condition, true));
    }

    public RequireFunctionModifier removeCondition() {
        // With Condition removed, getCondition finds no key.
        properties.remove("Condition");
        return this;
    }
}
