/*
 * Builds or edits the DataMap behind a ProcessStepInstance. The no-arg constructor seeds state
 * Created, NonExecMode false, function index -1 and empty maps for locals, triggering steps and
 * input requests, then wraps the map in a new entity. The other constructor edits the map an
 * existing entity returns from getDataItem. Local variables change through a MapModifier bound to
 * the Locals map, and every other field through direct writes. All setters except setNonExecMode
 * return this for chaining.
 */
package norvivik.data.instance.modifier;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.State;
import norvivik.data.common.modifier.MapModifier;
import norvivik.data.instance.immutable.InputRequestInstance;
import norvivik.data.instance.immutable.ProcessStepInstance;

public class ProcessStepInstanceModifier {

    private final DataMap properties;
    private final ProcessStepInstance processStepInstance;
    /**
     * Bound once to the Locals DataMap in each constructor. No method here replaces that map, so
     * the binding stays on the same Locals entry. When an existing entity is wrapped, its map must
     * already contain Locals.
     */
    private final MapModifier<Object> localsModifier;

    public ProcessStepInstanceModifier() {
        properties = new DataMap()
            .set("Id", null)
            .set("ProcessStepModelId", null)
            .set("State", State.Created)
            .set("NonExecMode", false)
            .set("FunctionIndex", new norvivik.data.common.immutable.Integer(-1))
            .set("Locals", new DataMap())
            .set("ExecutedPrevStepModels", new DataMap())
            .set("InputRequestInstances", new DataMap());
        processStepInstance = new ProcessStepInstance(properties);
        localsModifier = new MapModifier<>(properties.getDataMap("Locals"));
    }

    public ProcessStepInstanceModifier(ProcessStepInstance processStepInstance) {
        properties = (DataMap) processStepInstance.getDataItem();
        this.processStepInstance = processStepInstance;
        localsModifier = new MapModifier<>(properties.getDataMap("Locals"));
    }

    public ProcessStepInstance getProcessStepInstance() {
        return processStepInstance;
    }

    public ProcessStepInstanceModifier setId(final Id id) {
        if (id != null && id.getQualifier().equals("ProcessStepInstance"))
            properties.set("Id", id);
        else throw new IllegalArgumentException();
        return this;
    }

    public ProcessStepInstanceModifier setProcessStepModelId(final Id processStepModelId) {
        properties.set("ProcessStepModelId", processStepModelId);
        return this;
    }

    /**
     * Wraps the int in a norvivik Integer, the type that ProcessStepInstance.getFunctionIndex
     * casts to; -1 is the seeded value.
     */
    public ProcessStepInstanceModifier setFunctionIndex(int currentFunctionIndex) {
        properties.set("FunctionIndex", new norvivik.data.common.immutable.Integer(currentFunctionIndex));
        return this;
    }

    public ProcessStepInstanceModifier setPredecessor(Id predecessor) {
        properties.set("Predecessor", predecessor);
        return this;
    }

    public ProcessStepInstanceModifier setState(final State state) {
        properties.set("State", state);
        return this;
    }

    public ProcessStepInstanceModifier setLocals(String key, Object value) {
        this.localsModifier.set(key, value);
        return this;
    }

    public ProcessStepInstanceModifier removeLocals(String key) {
        this.localsModifier.remove(key);
        return this;
    }

    public ProcessStepInstanceModifier setInputRequestInstance(String inputRequestInstanceId, InputRequestInstance inputRequestInstance) {
        properties.getDataMap("InputRequestInstances").set(inputRequestInstanceId, inputRequestInstance);
        return this;
    }

    public ProcessStepInstanceModifier removeInputRequestInstance(String inputRequestInstanceId) {
        properties.getDataMap("InputRequestInstances").remove(inputRequestInstanceId);
        return this;
    }

    /**
     * Records a predecessor step model under its Id's toString form with a status string, which is
     * what ProcessStepInstance.getTriggeredBy exposes. A null id throws NullPointerException from
     * toString.
     */
    public ProcessStepInstanceModifier addTriggeredBy(Id processStepModelId, String status) {
        properties.getDataMap("ExecutedPrevStepModels").set(processStepModelId.toString(), status);
        return this;
    }

    /**
     * Stores a raw boolean, matching the seeded false that ProcessStepInstance.isNonExecModeActive
     * reads as a Boolean. It returns void, so it ends a call chain.
     */
    public void setNonExecMode(boolean nonExecMode) {
        properties.set("NonExecMode", nonExecMode);
    }
}
