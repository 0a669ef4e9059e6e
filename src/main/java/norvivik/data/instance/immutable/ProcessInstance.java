/*
 * Read-only view of a process run, built over a DataMap tagged "ProcessInstance": model id,
 * initiator, creation and startup times, simulation flag, state, and unit instances keyed by
 * string id. ProcessInstanceModifier seeds and updates these keys, and the unit map is wrapped
 * once and cached in a transient field.
 */
package norvivik.data.instance.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Bool;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.State;
import norvivik.data.process.immutable.Entity;

public class ProcessInstance extends Entity {

    private transient Map<ProcessUnitInstance> processUnitInstances;

    public ProcessInstance(DataMap input) {
        super("ProcessInstance", input);
    }

    public Id getProcessModelId() {
        return (Id) getValue("ProcessModelId");
    }

    public Id getInitiatorId() {
        return (Id) getValue("Initiator");
    }

    public Date getCreationTime() {
        return (Date) getDataValue("CreationTime");
    }

    public Date getStartupTime() {
        return (Date) getDataValue("StartupTime");
    }

    /**
     * A null value reads as false. The no-arg ProcessInstanceModifier seeds no IsSimulation key,
     * and setIsSimulation stores Bool.True or Bool.False for getBoolean to read.
     */
    public boolean getIsSimulation() {
        Bool value = (Bool) getDataValue("IsSimulation");
        return value != null ? value.getBoolean() : false;
    }

    public State getState() {
        return (State) getDataValue("State");
    }

    public Map<ProcessUnitInstance> getProcessUnitInstances() {
        if (this.processUnitInstances == null)
            this.processUnitInstances = new Map<>(getDataMap("ProcessUnitInstances"));
        return this.processUnitInstances;
    }
}
