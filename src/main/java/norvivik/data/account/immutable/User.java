/*
 * Represents a user as an Entity qualified "User" whose DataMap holds Id and Name, and every
 * convenience constructor ends in the DataMap one.
 */
package norvivik.data.account.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.process.immutable.Entity;

public class User extends Entity {

    public User(DataMap properties) {
        super("User", properties);
    }

    public User(String name) {
        // The cast selects the Id overload, because a bare null would match both two-argument
        // constructors and would not compile.
        this((Id) null, name);
    }

    public User(String id, String name) {
        this(Id.parse(id, "User"), name);
    }

    public User(Id id, String name) {
        this(new DataMap().set("Id", id).set("Name", name));
    }

    public String getName() {
        return this.<String>getValue("Name");
    }

}
