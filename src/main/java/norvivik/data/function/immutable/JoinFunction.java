/*
 * ProcessFunction of type "JoinFunction" that holds the ids of process steps under the
 * ProcessStepId key.
 */
package norvivik.data.function.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.List;

public class JoinFunction extends ProcessFunction {

    public JoinFunction(DataMap properties) {
        super("JoinFunction", properties);
    }

    /**
     * The List is built on the first call and then reused. It is transient, so after
     * deserialization it is null and is rebuilt lazily.
     */
    private transient List<String> stepIds;
    public List<String> getStepIds() {
        if(stepIds == null) {
            stepIds = new List<>(getDataList("ProcessStepId"));
        }
        return stepIds;
    }
}
