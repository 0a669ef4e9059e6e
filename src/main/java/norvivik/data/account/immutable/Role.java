/*
 * Represents a role as an Entity created with the qualifier "Role" and a DataMap holding Id, Name
 * and Description. Each convenience constructor builds that map and passes it to the DataMap
 * constructor, and the getters read those entries back by key.
 */
package norvivik.data.account.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.process.immutable.Entity;

public class Role extends Entity {

    public Role(DataMap properties) {
        super("Role", properties);
    }

    public Role(String description) {
        this(null, null, description);
    }

    public Role(Id id, String description) {
        // The Id's key doubles as the name, so a null id throws a NullPointerException here before
        // any map is built.
        this(id, id.getKey(), description);
    }

    public Role(Id id, String name, String description) {
        this(new DataMap()
                .set("Id", id)
                .set("Name", name)
                .set("Description", description));
    }

    public String getName() {
        return this.<String>getValue("Name");
    }

    public String getDescription() {
        return this.<String>getValue("Description");
    }

}
