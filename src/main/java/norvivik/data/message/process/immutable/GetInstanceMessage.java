package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * {@link Message} type representing a message that
 * queries the {@link ProcessInstance} data
 * of a {@link AppService}.
 *
 *
 * @see Id
 *
 */
public class GetInstanceMessage extends Message implements NorviVikMessage {

    public GetInstanceMessage(Id sender){
        // Carries no content; the query consists only of the sender, the generated id and the
        // date.
        super("GetInstanceMessage", sender);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
