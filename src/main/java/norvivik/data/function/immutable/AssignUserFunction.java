/*
 * ProcessFunction of type "AssignUserFunction" that exposes a single UserId property read from its
 * properties map.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataMap;

public class AssignUserFunction extends ProcessFunction {

    public AssignUserFunction(DataMap properties) {
        super("AssignUserFunction", properties);
    }

    public String getUserId() {
        return (String) getValue("UserId");
    }

}
