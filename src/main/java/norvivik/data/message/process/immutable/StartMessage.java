/*
 * Starts a process instance, passing the argument map directly as the message content rather than
 * wrapping it in a further DataMap.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.message.Message;

/**
 * {@link Message} type starting a {@link ProcessInstance} instance.
 *
 *
 * @see Id
 * @see Map
 *
 */
public class StartMessage extends Message implements NorviVikMessage {

    /**
     * Kept as a Java field, outside the data map.
     */
    private Id prevProcessStepModelId;

    public StartMessage(Id sender) {
        // Without arguments an empty Map is used, and the previous step defaults to the Id parsed
        // from NONE and ProcessStepModel, as in the two-argument form.
        this(sender, Id.parse("NONE", "ProcessStepModel"), new Map<>(new DataMap()));
    }

    public StartMessage(Id sender, Map arguments) {
        this(sender, Id.parse("NONE", "ProcessStepModel"), arguments);
    }

    public StartMessage(Id sender, Id prevProcessStepModelId, Map arguments) {
        super("StartMessage", sender, arguments);
        this.prevProcessStepModelId = prevProcessStepModelId;
    }

    public Map<?> getArguments() {
        // The arguments form the whole content item, so this casts getContent instead of reading a
        // key.
        return (Map<?>) getContent();
    }

    public Id getPrevProcessStepModelId() {
        return prevProcessStepModelId;
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
