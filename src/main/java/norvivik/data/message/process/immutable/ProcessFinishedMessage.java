/*
 * Announces that a process instance has finished, carrying both its id and the instance itself in
 * the content map under separate keys.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.instance.immutable.ProcessInstance;
import norvivik.data.message.Message;

/**
 * {@link Message} type propagating {@link ProcessInstance} finish notifications within NorviVik.
 */
public class ProcessFinishedMessage extends Message implements NorviVikMessage {

    public ProcessFinishedMessage(Id sender, String processInstanceId, ProcessInstance processInstance) {
        // The id string is parsed into an Id once, here at construction, so getProcessInstanceId
        // returns that Id rather than the string that was passed in.
        super("ProcessFinishedMessage", sender, new DataMap()
                .set("ProcessInstanceId", Id.parse(processInstanceId))
                .set("ProcessInstance", processInstance));
    }

    public Id getProcessInstanceId() {
        return getContent("ProcessInstanceId");
    }

    public ProcessInstance getProcessInstance() {
        return getContent("ProcessInstance");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
