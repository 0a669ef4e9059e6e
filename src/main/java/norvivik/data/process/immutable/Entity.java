/*
 * Base for data values built from a type name and a property map. It exposes the "Id" property as
 * an Id, and the generic getValue override returns each property typed to whatever the caller
 * assigns it to.
 */
package norvivik.data.process.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Id;

public abstract class Entity extends DataValue {

    protected Entity(String dataType, DataMap properties) {

        super(dataType, properties);
    }

    public Id getId() {

        // Throws ClassCastException if the stored "Id" value is not an Id.
        return (Id)getValue("Id");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getValue(String property) {

        return super.getValue(property);
    }
}
