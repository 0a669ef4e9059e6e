/*
 * Read-only view of one step execution inside a process unit, built over a DataMap tagged
 * "ProcessStepInstance". The step model id, function index, predecessor, state and non-exec flag
 * are read on each call. The locals, input request and triggering-step maps are wrapped on first
 * use and kept in transient fields.
 */
package norvivik.data.instance.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.State;
import norvivik.data.process.immutable.Entity;

public class ProcessStepInstance extends Entity {
    private transient Map locals;
    private transient Map<InputRequestInstance> inputRequestInstances;
    private transient Map triggeredBy;

    public ProcessStepInstance(DataMap input) {
        super("ProcessStepInstance", input);
    }

    public Id getProcessStepModelId() {
        return (Id) getValue("ProcessStepModelId");
    }

    public int getFunctionIndex() {
        // FunctionIndex holds a norvivik Integer, written with its full name because the simple
        // name would mean java.lang.Integer; the no-arg ProcessStepInstanceModifier stores -1
        // here.
        return ((norvivik.data.common.immutable.Integer) getDataItem("FunctionIndex")).getInteger();
    }

    public Id getPredecessor() {
        return (Id) getValue("Predecessor");
    }

    public State getState() {
        return (State) getDataValue("State");
    }

    public Map getLocals() {
        if (this.locals == null) {
            this.locals = new Map<>(getDataMap("Locals"));
        }

        return this.locals;
    }

    public Map<InputRequestInstance> getInputRequestInstances() {
        if (this.inputRequestInstances == null)
            this.inputRequestInstances = new Map<>(getDataMap("InputRequestInstances"));
        return this.inputRequestInstances;
    }

    /**
     * Reads the ExecutedPrevStepModels key, which ProcessStepInstanceModifier.addTriggeredBy fills
     * with step model id strings mapped to status strings.
     */
    public Map getTriggeredBy() {
        if (this.triggeredBy == null)
            this.triggeredBy = new Map<>(getDataMap("ExecutedPrevStepModels"));
        return this.triggeredBy;
    }

    public boolean isNonExecModeActive() {
        return getValue("NonExecMode", Boolean.class);
    }
}
