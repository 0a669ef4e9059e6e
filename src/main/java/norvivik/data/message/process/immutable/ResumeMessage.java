package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * {@link Message} type resuming a {@link ProcessInstance} at a determined
 * {@link norvivik.data.model.deprecated.ProcessStep}.
 *
 *
 * @see Id
 *
 */
public class ResumeMessage extends Message implements NorviVikMessage {

    public ResumeMessage(Id sender){
        // Carries no content, only the sender, the generated id and the date.
        super("ResumeMessage", sender);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
