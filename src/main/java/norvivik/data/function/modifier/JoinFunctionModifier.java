/*
 * Builds or edits a JoinFunction's list of step ids, kept under ProcessStepId in the shared
 * properties DataMap. The no-argument constructor seeds an empty list so that addStep and
 * removeStep find one.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.function.immutable.JoinFunction;
import norvivik.data.util.SimpleDataConverter;

public class JoinFunctionModifier {
    private final DataMap properties;
    private final JoinFunction joinFunction;

    public JoinFunctionModifier() {
        this.properties = new DataMap().set("ProcessStepId", new DataList());
        this.joinFunction = new JoinFunction(properties);
    }

    public JoinFunctionModifier(JoinFunction joinFunction) {
        this.properties = (DataMap) joinFunction.getDataItem();
        this.joinFunction = joinFunction;
    }

    public JoinFunctionModifier addStep(String stepId) {
        // The id is converted with SimpleDataConverter.toDataItem before it is added, while
        // removeStep passes the raw string.
        properties.getDataList("ProcessStepId").add(SimpleDataConverter.toDataItem(stepId));
        return this;
    }

    public JoinFunctionModifier removeStep(String stepId) {
        properties.getDataList("ProcessStepId").remove(stepId);
        return this;
    }

    public JoinFunction getJoinFunction() {
        return joinFunction;
    }
}
