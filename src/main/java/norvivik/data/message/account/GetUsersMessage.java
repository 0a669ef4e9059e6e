package norvivik.data.message.account;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.message.Message;

/**
 * {@link Message} type representing a request
 * to obtain all users of the given roles.
 *
 *
 * @see Role
 * @see User
 */
public class GetUsersMessage extends Message implements NorviVikMessage {

    public GetUsersMessage(Id sender, List<Id> roleIds) {
        // Role ids go into a content map rather than being the content itself, so
        // getContent(String) can read them back by key.
        super("GetUsersMessage", sender, new DataMap().set("RoleIds", roleIds));
    }

    public List<Id> getRoleIds() {
        return getContent("RoleIds");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
