package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * Asks to attach the [ProcessUnitInstance] with the given id; the id is the message content.
 */
public class AttachProcessUnitMessage extends Message implements NorviVikMessage {
	
	/**
	 * The id itself is the content here; it is not wrapped in a DataMap.
	 */
	public AttachProcessUnitMessage(Id sender, Id processUnitInstanceId) {
		super("AttachProcessUnitMessage", sender, processUnitInstanceId);
	}
	
	/**
	 * Reads the content under the "Content" key, so the cast holds only while the constructor
	 * stores an Id.
	 */
	public Id getProcessUnitInstanceId() {
		return (Id) getValue("Content");
	}

	@Override
	public String origin() {
		return NorviVikDescriptor.id();
	}

}
