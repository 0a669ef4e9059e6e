/*
 * Requests that a process token move on to a step model, keeping the step model id, the target
 * unit key and an argument map in the content map. The previous step and the non-exec flag are
 * plain Java fields, not data map entries, so nothing read through getContent or the data map
 * includes them.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.message.Message;

/**
 * {@link Message} type proceeding a {@link ProcessToken} to
 * a new {@link norvivik.data.model.deprecated.ProcessStep}.
 *
 *
 * @see Id
 * @see Map
 *
 */
public class ProceedMessage extends Message implements NorviVikMessage {

    /**
     * Changed only by the boolean constructor, which assigns it after the chained constructor has
     * set it to false again.
     */
    private boolean nonExec = false;
    private Id prevStep;

    public ProceedMessage(Id sender, Id prevStep, String processStepModelId, String targetProcessUnitKey) {
        this(sender, prevStep, processStepModelId, targetProcessUnitKey, new Map<>(new DataMap()));
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

    public ProceedMessage(Id sender, Id prevStep, String processStepModelId, String targetProcessUnitKey, Map arguments) {
        super("ProceedMessage", sender, new DataMap()
                .set("ProcessStepModelId", processStepModelId)
                .set("TargetProcessUnitKey", targetProcessUnitKey)
                .set("Arguments", arguments != null ? arguments : new Map<>(new DataMap())));

        this.nonExec = false;
        this.prevStep = prevStep;

        // The check runs only after super has built the content map; a null target key is
        // accepted, and null arguments are replaced by an empty Map.
        if (processStepModelId == null) throw new IllegalArgumentException();
    }


    public ProceedMessage(Id sender, Id prevStep, String processStepModelId, String targetProcessUnitKey, boolean nonExec) {
        this(sender, prevStep, processStepModelId, targetProcessUnitKey, new Map<>(new DataMap()));
        this.nonExec = nonExec;
    }

    public String getProcessStepModelId() {
        return getContent("ProcessStepModelId");
    }

    public Map<?> getArguments() {
        return getContent("Arguments");
    }

    public boolean isNonExecToken() {
        return nonExec;
    }

    public Id getPrevStep() {
        return prevStep;
    }

    public String getTargetProcessUnitKey() {
        return getContent("TargetProcessUnitKey");
    }
}
