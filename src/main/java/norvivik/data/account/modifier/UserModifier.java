/*
 * Pairs a User with the DataMap its chained setters write to: the map passed to a new user's
 * constructor, or the object an existing user's getDataItem returns, cast to DataMap. Only setId
 * validates, and it accepts only a non-null Id qualified "User".
 */
package norvivik.data.account.modifier;

import norvivik.data.account.immutable.User;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;

public class UserModifier {

    private final DataMap properties;
    private final User user;

    public UserModifier() {
        this.properties = new DataMap()
                .set("Name", "");
        // The map starts with only a Name entry, and Id stays unset until setId is called.
        this.user = new User(properties);
    }

    public UserModifier(User user) {
        this.properties = (DataMap) user.getDataItem();
        this.user = user;
    }

    public User getUser() {
        return this.user;
    }

    public UserModifier setId(Id id) {
        // As in the role modifier, checking null first turns a missing id into
        // IllegalArgumentException.
        if (id == null || !id.getQualifier().equals("User")) throw new IllegalArgumentException();
        this.properties.set("Id", id);
        return this;
    }

    public UserModifier setName(String name) {
        this.properties.set("Name", name);
        return this;
    }

}
