package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * {@link Message} type representing a {@link ProcessInstance}
 * assignment operator. This operator assigns the user to the {@link ProcessInstance}.
 *
 *
 * @see ProcessInstance
 * @see norvivik.data.common.immutable.User
 *
 */
public class AssignUserMessage extends Message implements NorviVikMessage {

    public AssignUserMessage(Id sender, Id userId){
        // The user Id is the content itself, not wrapped in a DataMap, so getUserId reads the raw
        // Content entry instead of calling getContent(String).
        super("AssignUserMessage", sender, userId);
    }

    public Id getUserId() {
        return (Id) getValue("Content");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
