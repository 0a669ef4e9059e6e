/*
 * Message asking to remove an input request instance; its single id sits in a DataMap under
 * "InputRequestInstanceId", the same key the getter reads.
 */
package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * Asks to remove the input request instance with the given id.
 */
public class RemoveInputRequestMessage extends Message implements NorviVikMessage {

    public RemoveInputRequestMessage(Id sender, Id inputRequestInstanceId) {
        super("RemoveInputRequestMessage", sender, new DataMap()
                .set("InputRequestInstanceId", inputRequestInstanceId));
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

    public Id getInputRequestInstanceId() {
        // The cast throws ClassCastException if the entry holds something other than an Id.
        return (Id) getContent("InputRequestInstanceId");
    }
}
