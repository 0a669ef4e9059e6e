/*
 * ProcessFunction of type "ProvideFunction" that names a target (To), a Key, a Label and a Value.
 * When attached to a unit it registers To, Key and Label as provided data on the unit modifier. On
 * removal it unregisters the entry by To and Key.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.model.modifier.ProcessStepModelModifier;
import norvivik.data.model.modifier.ProcessUnitModelModifier;

public class ProvideFunction extends ProcessFunction {


    public ProvideFunction(DataMap properties) {
        super("ProvideFunction", properties);
    }

    public String getTo() {
        return (String) getValue("To");
    }

    public String getKey() {
        return (String) getValue("Key");
    }

    public String getLabel() {
        return (String) getValue("Label");
    }

    /**
     * Cache of the Value item. The getter compares references on each call and refreshes whenever
     * the stored item was replaced, so a Value swapped through a modifier is picked up.
     */
    private transient DataItem value;
    public DataItem getValue() {
        if(value != getDataItem("Value")) {
            value = getDataItem("Value");
        }
        return value;
    }

    @Override
    public void attachedToUnit(ProcessUnitModelModifier processUnitModelModifier, ProcessStepModelModifier processStepModelModifier) {
        processUnitModelModifier.addProvidedData(getTo(), getKey(), getLabel());
    }

    @Override
    public void removedFromUnit(ProcessUnitModelModifier processUnitModelModifier, ProcessStepModelModifier processStepModelModifier) {
        // The label is not passed on removal, so only To and Key identify the provided entry.
        processUnitModelModifier.removeProvidedData(getTo(), getKey());
    }
}
