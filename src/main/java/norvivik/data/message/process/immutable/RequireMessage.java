/*
 * Lists the field names that a process step requires, together with the IsAlternative and Consume
 * flags, which are stored alongside them in the same content map.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.message.Message;

/**
 * {@link Message} type listing required fields for a {@link ProcessStepInstance}.
 */
public class RequireMessage extends Message implements NorviVikMessage {

    public RequireMessage(Id sender, List<String> values) {
        // Short form that sets isAlternative to false and consume to true.
        this(sender, values, false, true);
    }

    public RequireMessage(Id sender, List<String> values, boolean isAlternative, boolean consume) {
        super("RequireMessage", sender, new DataMap()
                .set("Values", values)
                .set("IsAlternative", isAlternative)
                .set("Consume", consume));
    }

    public List<String> getValues() {
        return getContent("Values");
    }

    /**
     * The stored flag comes back as a Boolean through generic inference and is unboxed here to the
     * primitive return type; getConsume works the same way.
     */
    public boolean getIsAlternative() {
        return getContent("IsAlternative");
    }

    public boolean getConsume() {
        return getContent("Consume");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }    
}
