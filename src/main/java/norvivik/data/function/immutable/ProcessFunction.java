/*
 * Abstract base for process functions, a DataValue tagged with a type name and a properties map.
 * The two hooks do nothing here. Subclasses override them to update the unit when the function is
 * attached to or removed from a step.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.model.modifier.ProcessStepModelModifier;
import norvivik.data.model.modifier.ProcessUnitModelModifier;

public abstract class ProcessFunction extends DataValue {
    protected ProcessFunction(String type, DataMap properties) {
        super(type, properties);
    }

    public void attachedToUnit(ProcessUnitModelModifier processUnitModelModifier, ProcessStepModelModifier processStepModelModifier) {}

    public void removedFromUnit(ProcessUnitModelModifier processUnitModelModifier, ProcessStepModelModifier processStepModelModifier) {}
}
