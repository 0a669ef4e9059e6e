/*
 * Carries an updated process model as the whole message content, with no map around it.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;
import norvivik.data.model.immutable.ProcessModel;

/**
 * {@link Message} type carrying an updated {@link ProcessModel}.
 *
 *
 * @see ProcessModel
 * @see ProcessInstance
 *
 */
public class UpdateModelMessage extends Message implements NorviVikMessage {

    public UpdateModelMessage(Id sender, ProcessModel processModel)  {
        super("UpdateModelMessage", sender, processModel);
    }

    public ProcessModel getProcessModel() {
        // Reads the Content entry through getValue with ProcessModel.class, because the model is
        // stored directly as the content and has no inner key.
        return getValue("Content", ProcessModel.class);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
