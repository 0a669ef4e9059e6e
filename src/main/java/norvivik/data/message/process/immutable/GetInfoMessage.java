package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * {@link Message} type representing a message that
 * requests an {@link AppService} for {@link ProcessInstance} information.
 *
 *
 * @see Id
 *
 */
public class GetInfoMessage extends Message implements NorviVikMessage {

    public GetInfoMessage(Id sender) {
        // Carries no content; the request consists only of the sender, the generated id and the
        // date.
        super("GetInfoMessage", sender);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
