/*
 * Builds success replies: each shorter public constructor chains down to the five-argument one,
 * defaulting a missing sender, original message or result to null and the notification to an empty
 * string.
 */
package norvivik.data.message;

import norvivik.data.common.immutable.Id;

/**
 * {@link Message} type representing a success reply message
 *
 *
 * @see ErrorMessage
 *
 */
public class SuccessMessage extends ReplyMessage {

    public SuccessMessage() {
        this(null, null, null);
    }

    public SuccessMessage(Message originalMessage, Object result){
        this(null, originalMessage, result);
    }

    public SuccessMessage(Id sender, Message originalMessage){
        this(sender, originalMessage, null);
    }

    public SuccessMessage(Id sender, Message originalMessage, Object result){
        this(sender, originalMessage, result, "");
    }

    public SuccessMessage(Id sender, Message originalMessage, Object result, String notification){
        this("SuccessMessage", sender, originalMessage, result, notification);
    }

    /**
     * Lets a subclass supply its own type name while keeping the same reply layout of
     * notification, result and original message.
     */
    protected SuccessMessage(String type, Id sender, Message originalMessage, Object result, String notification){
        super(type, sender, originalMessage, result, notification);
    }
}
