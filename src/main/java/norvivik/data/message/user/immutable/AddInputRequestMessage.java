/*
 * Builds a message that pairs an input request instance with its id. Both are packed into a
 * DataMap under fixed keys, and the two getters read them back with casts; origin() reports the
 * NorviVik descriptor id.
 */
package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.instance.immutable.InputRequestInstance;
import norvivik.data.message.Message;

/**
 * Carries a new [InputRequestInstance] together with its id.
 */
public class AddInputRequestMessage extends Message implements NorviVikMessage {
   
    public AddInputRequestMessage(Id sender, Id inputRequestInstanceId, InputRequestInstance inputRequestInstance) {
        // The keys set here must match the strings in the getters exactly, because a renamed key
        // makes the getter look up a missing entry.
        super("AddInputRequestMessage", sender, new DataMap()
                .set("InputRequestInstanceId", inputRequestInstanceId)
                .set("InputRequestInstance", inputRequestInstance));
    }
   
    public Id getInputRequestInstanceId() {
        return (Id) getContent("InputRequestInstanceId");
    }
   
    public InputRequestInstance getInputRequestInstance() {
        return (InputRequestInstance) getContent("InputRequestInstance");
    }
   
    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

}
