/*
 * ProcessFunction of type "RequireFunction" that lists the data keys a step needs, with an
 * optional label, convert expression and condition plus IsAlternative and Consume flags. Attaching
 * registers each listed key as required data on the unit under the step's id. Removing unregisters
 * each key the same way.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.List;
import norvivik.data.model.modifier.ProcessStepModelModifier;
import norvivik.data.model.modifier.ProcessUnitModelModifier;

public class RequireFunction extends ProcessFunction {
    public RequireFunction(DataMap properties) {
        super("RequireFunction", properties);
    }

    /**
     * Lazily cached List view over Values. It is transient, so it is rebuilt on first use after
     * deserialization.
     */
    private transient List<String> values;
    public List<String> getValues() {
        if(values == null) {
            values = new List<>(getDataList("Values"));
        }
        return values;
    }

    public String getLabel() {
        return (String) getValue("Label");
    }

    public boolean getIsAlternative() {
        Boolean value = getValue("IsAlternative", Boolean.class);
        // An unset IsAlternative defaults to false.
        return value != null ? value : false;
    }

    public DataExpression getConvert() {
        return getDataExpression("Convert");
    }

    public boolean getConsume() {
        Boolean value = getValue("Consume", Boolean.class);
        // An unset Consume defaults to true, so removing the property turns consumption back on.
        return value != null ? value : true;
    }

    public DataExpression getCondition() {
        return getDataExpression("Condition");
    }

    @Override
    public void attachedToUnit(ProcessUnitModelModifier processUnitModelModifier, ProcessStepModelModifier processStepModelModifier) {
        // Each key is paired with the same step id. For keys a and b on step s, this makes two
        // calls, (a, s) and (b, s).
        getValues().forEach(key -> {
            processUnitModelModifier.addRequiredData(key, processStepModelModifier.getProcessStepModel().getId());
        });
    }

    @Override
    public void removedFromUnit(ProcessUnitModelModifier processUnitModelModifier, ProcessStepModelModifier processStepModelModifier) {
        getValues().forEach(key -> {
            processUnitModelModifier.removeRequiredData(key, processStepModelModifier.getProcessStepModel().getId());
        });
    }
}
