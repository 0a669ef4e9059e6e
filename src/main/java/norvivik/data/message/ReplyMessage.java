/*
 * Shared base for reply messages: the notification and result go into the content map, while the
 * original request is stored next to Id, Sender and Date in the message's own data map.
 */
package norvivik.data.message;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;

/**
 * {@link Message} type representing a reply message (e.g. success, error)
 */
public abstract class ReplyMessage extends Message implements NorviVikMessage {

    /**
     * Tags the reply with the generic type name ReplyMessage; subclasses pass their own type name
     * through the protected constructor instead.
     */
    public ReplyMessage(Id sender, Message originalMessage, Object result, String notification){
        this("ReplyMessage", sender, originalMessage, result, notification);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

    protected ReplyMessage(String type, Id sender, Message originalMessage,
                           Object result, String notification) {

        super(type, sender, new DataMap()
                .set("Notification", notification)
                .set("Result", result));

        // Set after super returns, because the Message constructor builds the data map itself and
        // accepts only one content item, leaving no slot for the original message.
        getDataMap().set("OriginalMessage", originalMessage);
    }

    public Message getOriginalMessage() {
        return (Message) getDataValue("OriginalMessage");
    }

    public String getNotification() {
        return getContent("Notification");
    }

    public <T> T getResult() {
        return getContent("Result");
    }

}
