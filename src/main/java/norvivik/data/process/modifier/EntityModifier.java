/*
 * Edits an entity's properties by writing into the DataMap that the entity returns from
 * getDataItem; setId replaces the "Id" entry and returns the modifier so calls can be chained.
 */
package norvivik.data.process.modifier;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.process.immutable.Entity;

public abstract class EntityModifier {

    private final DataMap properties;
    private final Entity entity;

    public EntityModifier(Entity entity) {

        // Throws ClassCastException if the entity's data item is not a map.
        this.properties = (DataMap)entity.getDataItem();
        this.entity = entity;
    }

    public EntityModifier setId(Id id) {

        properties.set("Id", id);
        return this;
    }
}
