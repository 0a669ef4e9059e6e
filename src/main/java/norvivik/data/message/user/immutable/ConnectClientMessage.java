package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * This Message is used by a Client to notify the NorviVik when it connects.
 */
public class ConnectClientMessage extends Message implements NorviVikMessage{

	/**
	 * Carries only the sender id and no content; the sender is the client that connects.
	 */
	public ConnectClientMessage(Id sender) {
		super("ConnectClientMessage", sender);
	}
	
	@Override
	public String origin() {
		return NorviVikDescriptor.id();
	}

}
