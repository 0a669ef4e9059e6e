/*
 * Builds or edits the DataMap behind a ProcessInstance with chained setters that return this. The
 * no-arg constructor seeds state Created, the current time as CreationTime, a null StartupTime and
 * an empty unit map, then wraps the map in a new entity. The other constructor edits the map an
 * existing entity returns from getDataItem. Unit instances are stored under caller-given string
 * ids.
 */
package norvivik.data.instance.modifier;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Bool;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.State;
import norvivik.data.instance.immutable.ProcessInstance;
import norvivik.data.instance.immutable.ProcessUnitInstance;

public class ProcessInstanceModifier {

    private final DataMap properties;
    private final ProcessInstance processInstance;

    public ProcessInstanceModifier() {
        properties = new DataMap()
            .set("Id", null)
            .set("ProcessModelId", null)
            .set("State", State.Created)
            .set("Initiator", null)
            .set("CreationTime", Date.now())
            .set("StartupTime", null)
            .set("ProcessUnitInstances", new DataMap());
        processInstance = new ProcessInstance(properties);
    }

    public ProcessInstanceModifier(ProcessInstance processInstance) {
        properties = (DataMap) processInstance.getDataItem();
        this.processInstance = processInstance;
    }

    public ProcessInstance getProcessInstance() {
        return processInstance;
    }

    /**
     * Accepts only a non-null id qualified "ProcessInstance"; anything else throws
     * IllegalArgumentException before the map is touched.
     */
    public ProcessInstanceModifier setId(final Id id) {
        if (id != null && id.getQualifier().equals("ProcessInstance"))
            properties.set("Id", id);
        else throw new IllegalArgumentException();
        return this;
    }

    public ProcessInstanceModifier setProcessModelId(final Id processModelId) {
        properties.set("ProcessModelId", processModelId);
        return this;
    }

    public ProcessInstanceModifier setInitiator(final Id userId) {
        properties.set("Initiator", userId);
        return this;
    }

    public ProcessInstanceModifier setCreationTime(final Date creationTime) {
        properties.set("CreationTime", creationTime);
        return this;
    }

    /**
     * StartupTime starts out null from the no-arg constructor, and this setter leaves State as it
     * is; the two are set separately.
     */
    public ProcessInstanceModifier setStartupTime(final Date startupTime) {
        properties.set("StartupTime", startupTime);
        return this;
    }

    /**
     * Stores the shared Bool.True or Bool.False constant. This key is not seeded, so
     * ProcessInstance.getIsSimulation reports false until this runs.
     */
    public ProcessInstanceModifier setIsSimulation(boolean isSimulation) {
        properties.set("IsSimulation", (isSimulation ? Bool.True: Bool.False));
        return this;
    }

    public ProcessInstanceModifier setState(final State state) {
        properties.set("State", state);
        return this;
    }

    /**
     * Writes into the ProcessUnitInstances DataMap under the caller's key; this class does not
     * check that key against the unit's own Id.
     */
    public ProcessInstanceModifier setProcessUnitInstance(String processUnitInstanceId, ProcessUnitInstance processUnitInstance) {
        properties.getDataMap("ProcessUnitInstances").set(processUnitInstanceId, processUnitInstance);
        return this;
    }

    public ProcessInstanceModifier removeProcessUnitInstance(String processUnitInstanceId) {
        properties.getDataMap("ProcessUnitInstances").remove(processUnitInstanceId);
        return this;
    }
}
