package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * This Message is used by a Client to notify the NorviVik when it disconnects.
 */
public class DisconnectClientMessage extends Message implements NorviVikMessage{

	/**
	 * Like ConnectClientMessage it has no content; the sender id alone tells which client leaves.
	 */
	public DisconnectClientMessage(Id sender) {
		super("DisconnectClientMessage", sender);
	}
	
	@Override
	public String origin() {
		return NorviVikDescriptor.id();
	}

}
