/*
 * Builds or edits an AssignUserFunction by writing into the same DataMap that the function reads.
 * The no-argument constructor starts UserId as DataItem.Null. The other constructor edits an
 * existing function's properties map in place.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.function.immutable.AssignUserFunction;

public class AssignUserFunctionModifier {
    private final DataMap  properties;
    private final AssignUserFunction assignUserFunction;

    public AssignUserFunctionModifier() {
        this.properties = new DataMap().set("UserId", DataItem.Null);
        this.assignUserFunction = new AssignUserFunction(properties);
    }

    public AssignUserFunctionModifier(AssignUserFunction assignUserFunction) {
        // The cast throws ClassCastException if the function's data item is not a DataMap.
        this.properties = (DataMap) assignUserFunction.getDataItem();
        this.assignUserFunction = assignUserFunction;
    }

    public AssignUserFunction getAssignUserFunction() {
        return assignUserFunction;
    }

    public AssignUserFunctionModifier setUserId(String userId) {
        properties.set("UserId", userId);
        return this;
    }
}
