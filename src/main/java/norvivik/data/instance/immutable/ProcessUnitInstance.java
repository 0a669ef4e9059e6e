/*
 * Read-only view of a process unit run, built over a DataMap tagged "ProcessUnitInstance". It
 * exposes the model id, state, assigned user, provided and required values, and its step instances
 * keyed by string id. Only the step map is wrapped lazily and cached.
 */
package norvivik.data.instance.immutable;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.State;
import norvivik.data.process.immutable.Entity;

public class ProcessUnitInstance extends Entity {

    private transient Map<ProcessStepInstance> processStepInstances;

    public ProcessUnitInstance(DataMap input) { super("ProcessUnitInstance", input); }

    public Id getProcessUnitModelId() {
        return (Id) getValue("ProcessUnitModelId");
    }

    public State getState() {
        return (State) getDataValue("State");
    }

    public Id getAssignedUserId() {
        return (Id) getValue("AssignedUserId");
    }

    /**
     * ProcessUnitInstanceModifier stores ProvidedValues and RequiredValues as Map wrappers rather
     * than raw DataMaps, with each key holding a List of entries; this getter casts the stored
     * value without a check.
     */
    public Map<List<DataItem>> getProvidedValues() {
        return (Map<List<DataItem>>)getValue("ProvidedValues");
    }

    public Map<List<DataMap>> getRequiredValues() {
        return (Map<List<DataMap>>)getValue("RequiredValues");
    }

    public Map<ProcessStepInstance> getProcessStepInstances() {
        if (this.processStepInstances == null) this.processStepInstances = new Map<>(getDataMap("ProcessStepInstances"));
        return this.processStepInstances;
    }
}
