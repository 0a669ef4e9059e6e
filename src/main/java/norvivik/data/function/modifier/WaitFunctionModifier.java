/*
 * Builds or edits a WaitFunction's Until and Condition entries in the DataMap that it reads. The
 * no-argument constructor starts Until as an empty string. Each setUntil overload replaces Until,
 * and they differ only in how the argument becomes a stored item.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataReference;
import norvivik.data.function.immutable.WaitFunction;
import norvivik.data.util.SimpleDataConverter;

public class WaitFunctionModifier {
    private final DataMap properties;
    private final WaitFunction waitFunction;

    public WaitFunctionModifier() {
        this.properties = new DataMap().set("Until", "");
        this.waitFunction = new WaitFunction(properties);
    }

    public WaitFunctionModifier(WaitFunction waitFunction) {
        this.properties = (DataMap) waitFunction.getDataItem();
        this.waitFunction = waitFunction;
    }

    public WaitFunction getWaitFunction() {
        return waitFunction;
    }

    public WaitFunctionModifier setUntil(DataReference dataReference) {
        properties.set("Until", dataReference);
        return this;
    }
    public WaitFunctionModifier setUntil(DataExpression dataExpression) {
        properties.set("Until", dataExpression);
        return this;
    }

    /**
     * A String argument is parsed by SimpleDataConverter.parse. A call with a string picks this
     * overload rather than the Object one.
     */
    public WaitFunctionModifier setUntil(String until) {
        properties.set("Until", SimpleDataConverter.parse(until));
        return this;
    }
    public WaitFunctionModifier setUntil(DataItem until) {
        properties.set("Until", until);
        return this;
    }
    /**
     * Arguments that match no more specific overload land here and are converted by toDataItem. A
     * DataReference or DataExpression argument picks its own overload instead.
     */
    public WaitFunctionModifier setUntil(Object until) {
        properties.set("Until", SimpleDataConverter.toDataItem(until));
        return this;
    }

    public WaitFunctionModifier setCondition(DataExpression expression) {
        properties.set("Condition", expression);
        return this;
    }

    public WaitFunctionModifier setCondition(String condition) {
        return setCondition(SimpleDataConverter.toDataExpression(condition, true));
    }

    public WaitFunctionModifier removeCondition() {
        // After removal, getCondition finds no Condition key.
        properties.remove("Condition");
        return this;
    }
}
