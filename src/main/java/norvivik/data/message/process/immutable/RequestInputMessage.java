/*
 * Asks a list of users, given by their ids, for input; the list is stored under the Receivers
 * content key.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.message.Message;

/**
 * {@link Message} type requesting input from a list of users.
 *
 *
 * @see ProcessStepInstance
 * @see Id
 */
public class RequestInputMessage extends Message implements NorviVikMessage {

    /**
     * No check is made on receiverIds here, so an empty list is accepted as it is.
     */
    public RequestInputMessage(Id sender, List<Id> receiverIds) {
        super("RequestInputMessage", sender, new DataMap()
                .set("Receivers", receiverIds));
    }

    public List<Id> getReceivers() {
        return getContent("Receivers");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
