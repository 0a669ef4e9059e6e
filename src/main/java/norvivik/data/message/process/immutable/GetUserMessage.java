package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * {@link Message} type representing a request by a {@link AppService}
 * for the influenced {@link norvivik.data.common.immutable.User}.
 *
 *
 * @see Id
 *
 */
public class GetUserMessage extends Message implements NorviVikMessage {

    public GetUserMessage(Id sender) {
        // Carries no content; the request consists only of the sender, the generated id and the
        // date.
        super("GetUserMessage", sender);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

}
