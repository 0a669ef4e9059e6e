/*
 * Builds error replies where every constructor chains to the three-argument one, which always
 * passes a null result, so only the notification text carries the error; a missing sender or
 * original message becomes null.
 */
package norvivik.data.message;

import norvivik.data.common.immutable.Id;

/**
 * {@link Message} type representing a error reply message
 *
 *
 * @see SuccessMessage
 *
 */
public class ErrorMessage extends ReplyMessage {

    public ErrorMessage(String notification){
        this(null ,null, notification);
    }

    public ErrorMessage(Id sender, String notification){
        this(sender, null, notification);
    }

    public ErrorMessage(Id sender, Message originalMessage, String notification){
        super("ErrorMessage", sender, originalMessage, null, notification);
    }

}
