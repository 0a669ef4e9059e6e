/*
 * Requests the process units tied to one process model and one process instance. Both ids travel
 * in a DataMap and come back out through key lookups with casts.
 */
package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * A message asking for the process units that are associated with
 * the given process model and process instance.
 */
public class GetAssociatedProcessUnitsMessage extends Message implements NorviVikMessage {

    public GetAssociatedProcessUnitsMessage(Id sender, Id processModelId, Id processInstanceId) {
        // The keys "ProcessModelId" and "ProcessInstanceId" are shared with the two getters below,
        // so they must be changed together.
        super("GetAssociatedProcessUnitsMessage", sender,
                new DataMap().set("ProcessModelId", processModelId)
                        .set("ProcessInstanceId", processInstanceId));
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

    public Id getProcessModelId() {
        return (Id) getContent("ProcessModelId");
    }

    public Id getProcessInstanceId() {
        return (Id) getContent("ProcessInstanceId");
    }
}
