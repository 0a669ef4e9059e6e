/*
 * Hands a map of values to a process instance, keeping it under the Values content key.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.message.Message;

/**
 * {@link Message} type providing values to a {@link ProcessInstance}.
 *
 *
 * @see Id
 * @see Message
 */
public class ProvideMessage extends Message implements NorviVikMessage {


    public ProvideMessage(Id sender, Map<?> values) {
        super("ProvideMessage", sender, new DataMap()
                .set("Values", values));

        // Rejects a null map, but only after super has already built the message; the exception
        // carries no message text.
        if(values == null) throw new IllegalArgumentException();
    }

    public Map<?> getValues() {
        return getContent("Values");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
