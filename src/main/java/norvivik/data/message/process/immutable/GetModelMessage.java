package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * {@link Message} type representing a message that queries a {@link AppService}
 * of a {@link ProcessModel}.
 *
 *
 * @see Id
 *
 */
public class GetModelMessage extends Message implements NorviVikMessage {

    public GetModelMessage(Id sender) {
        // Carries no content, only the sender, the generated id and the date.
        super("GetModelMessage", sender);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

}
