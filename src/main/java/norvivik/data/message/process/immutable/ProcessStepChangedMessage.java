/*
 * Wraps a changed process step instance under the ProcessStepInstance content key; the sender and
 * a fresh random message id come from Message.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.instance.immutable.ProcessStepInstance;
import norvivik.data.message.Message;

/**
 * {@link Message} type propagating {@link ProcessStepInstance} changes within NorviVik.
 */
public class ProcessStepChangedMessage extends Message implements NorviVikMessage {

    public ProcessStepChangedMessage(Id sender, ProcessStepInstance processStepInstance) {
        super("ProcessStepChangedMessage", sender, new DataMap()
                .set("ProcessStepInstance", processStepInstance));
    }

    /**
     * The value is cast to ProcessStepInstance here, through the type that the generic getContent
     * infers.
     */
    public ProcessStepInstance getProcessStepInstance() {
        return getContent("ProcessStepInstance");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
