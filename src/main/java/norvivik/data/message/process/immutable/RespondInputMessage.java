/*
 * Answers a RequestInputMessage: the content map holds the responding user's id, a Result and the
 * supplied values. Because the responder is stored apart from the sender, the id of whoever
 * answered can differ from the message's sender.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.Result;
import norvivik.data.message.Message;

/**
 * {@link Message} type responding to a {@link RequestInputMessage}.
 *
 *
 * @see RequestInputMessage
 * @see Id
 * @see Result
 * @see Map
 */
public class RespondInputMessage extends Message implements NorviVikMessage {

    public RespondInputMessage(Id sender, Id responder, Result result, Map<?> values) {
        super("RespondInputMessage", sender, new DataMap()
                .set("Responder", responder)
                .set("Result", result)
                .set("Values", values));
    }

    /**
     * Returns the responder id from the content map, not the Sender entry of the message itself.
     */
    public Id getResponder() {
        return getContent("Responder");
    }

    public Result getResult() {
        return getContent("Result");
    }

    public Map<?> getValues() {
        return getContent("Values");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
