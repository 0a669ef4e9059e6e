/*
 * Represents a lifecycle state as a "State" data value with seven shared instances and a private
 * constructor. The registered creator maps a literal's text to the matching instance, so states
 * read back from data are the same objects as the constants.
 */
package norvivik.data.common.immutable;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class State extends DataValue {

    public static State Created = new State("Created");
    public static State Alive = new State("Alive");
    public static State Finished = new State("Finished");
    public static State Error = new State("Error");
    public static State Pending = new State("Pending");
    public static State Succeeded = new State("Succeeded");
    public static State Discarded = new State("Discarded");

    static {
        Factory.registerCreator("State", item -> {
            // A null literal value makes the switch throw NullPointerException before any case is
            // checked.
            final String stateName = ((DataLiteral) item).getValue();

            // Matching is exact and case-sensitive; e.g. "alive" matches no case and falls through
            // to the exception below.
            switch (stateName) {
                case "Created":
                    return Created;
                case "Alive":
                    return Alive;
                case "Finished":
                    return Finished;
                case "Error":
                    return Error;
                case "Pending":
                    return Pending;
                case "Succeeded":
                    return Succeeded;
                case "Discarded":
                    return Discarded;
            }

            throw new IllegalArgumentException();
        });
    }

    private State(String value) {
        super("State", value);
    }
}
