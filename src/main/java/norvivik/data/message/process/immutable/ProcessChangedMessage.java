/*
 * Wraps a changed process instance under the ProcessInstance content key and reports the NorviVik
 * descriptor id as its origin.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.instance.immutable.ProcessInstance;
import norvivik.data.message.Message;

/**
 * {@link Message} type propagating {@link ProcessInstance} changes within NorviVik.
 */
public class ProcessChangedMessage extends Message implements NorviVikMessage {

    public ProcessChangedMessage(Id sender, ProcessInstance processInstance ){
        super("ProcessChangedMessage", sender, new DataMap()
                .set("ProcessInstance", processInstance));
    }

    /**
     * The generic getContent infers ProcessInstance from the return type, so the cast to that type
     * happens at this call.
     */
    public ProcessInstance getProcessInstance() {
        return getContent("ProcessInstance");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
