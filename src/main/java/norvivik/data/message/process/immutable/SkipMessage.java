/*
 * Asks for a process step instance to be skipped; the message carries no content, only a previous
 * step model id held in a Java field.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * {@link Message} type skipping a {@link ProcessStepInstance}.
 *
 *
 * @see Id
 */
public class SkipMessage extends Message implements NorviVikMessage {

    /**
     * Kept outside the data map, unlike the sender, so neither getContent nor the data map holds
     * it.
     */
    private Id prevProcessStepModelId;

    public SkipMessage(Id sender, Id prevProcessStepModelId) {
        super("SkipMessage", sender);
        this.prevProcessStepModelId = prevProcessStepModelId;
    }

    public Id getPrevProcessStepModelId() {
        return prevProcessStepModelId;
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
