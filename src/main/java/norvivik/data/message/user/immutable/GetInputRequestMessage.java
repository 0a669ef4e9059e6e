package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

/**
 * A message asking for the input request instance with the given id on behalf of the given user.
 */
public class GetInputRequestMessage extends Message implements NorviVikMessage {

    /**
     * Unlike the other messages here, the sender is always null; the requesting user travels in
     * the content under "UserId", beside the requested instance id.
     */
    public GetInputRequestMessage(Id inputRequestInstanceId, Id userId) {
        super("GetInputRequestMessage", null, new DataMap()
                .set("InputRequestInstanceId", inputRequestInstanceId)
                .set("UserId", userId));
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

    public Id getInputRequestInstanceId() {
        return (Id) getContent("InputRequestInstanceId");
    }

    public Id getUserId() {
        return (Id) getContent("UserId");
    }
}
