/*
 * Pairs a Role with the DataMap its chained setters write to. For a new role that is the map
 * passed to its constructor; for an existing one it is the object getDataItem returns. Only setId
 * checks its input.
 */
package norvivik.data.account.modifier;

import norvivik.data.account.immutable.Role;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;

public class RoleModifier {

    private final DataMap properties;
    private final Role role;

    public RoleModifier() {
        this.properties = new DataMap()
                .set("Name", "")
                .set("Description", "");
        // The Role receives the same map the setters write to, and it has no Id entry until setId
        // is called.
        this.role = new Role(properties);
    }

    public RoleModifier(Role role) {
        // Whatever getDataItem returns is cast to DataMap, so a non-map result throws
        // ClassCastException here.
        this.properties = (DataMap) role.getDataItem();
        this.role = role;
    }

    public Role getRole() {
        return this.role;
    }

    public RoleModifier setId(Id id) {
        // Null is tested before getQualifier is called, so a null id raises
        // IllegalArgumentException rather than NullPointerException, and any qualifier other than
        // "Role" fails the same way.
        if (id == null || !id.getQualifier().equals("Role")) throw new IllegalArgumentException();
        this.properties.set("Id", id);
        return this;
    }

    public RoleModifier setName(String name) {
        this.properties.set("Name", name);
        return this;
    }

    public RoleModifier setDescription(String description) {
        this.properties.set("Description", description);
        return this;
    }

}
