package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.State;
import norvivik.data.message.Message;

/**
 * {@link Message} type propagating {@link State} changes within NorviVik
 */
public class StateChangedMessage extends Message implements NorviVikMessage {

    /**
     * Constructor creating a {@link StateChangedMessage} initialized with the given arguments.
     * @param sender used to set the transmitting {@link Id} of this {@link StateChangedMessage}
     * @param state the {@link State} of this {@link StateChangedMessage}
     */
    public StateChangedMessage(Id sender, State state) {
        // Wrapping the state in a content map keyed "State" lets getState read it through
        // getContent(String); the state is stored as passed, with no null check.
        super("StateChangedMessage", sender, new DataMap()
                .set("State", state));
    }

    /**
     * Gets the propagated {@link State} of this {@link StateChangedMessage}.
     * @return the propagated {@link State} of this {@link StateChangedMessage}
     */
    public State getState() {
        return getContent("State");
    }

    /**
     * Gets the designated origin of this {@link StateChangedMessage}.
     * @return the origin of this {@link StateChangedMessage}
     */
    @Override
    public String origin() {
        // Every message type here reports the same NorviVik descriptor id as its origin.
        return NorviVikDescriptor.id();
    }
}
