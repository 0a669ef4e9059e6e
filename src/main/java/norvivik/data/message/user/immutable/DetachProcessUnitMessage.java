/*
 * Message naming a process unit instance to detach, with the id passed straight to the superclass
 * as the content.
 */
package norvivik.data.message.user.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.common.immutable.Id;
import norvivik.data.message.Message;

public class DetachProcessUnitMessage extends Message implements NorviVikMessage {

    public DetachProcessUnitMessage(Id sender, Id processUnitInstanceId) {
        super("DetachProcessUnitMessage", sender, processUnitInstanceId);
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }

    public Id getProcessUnitInstanceId() {
        // Casts the value under the "Content" key, so anything other than an Id stored there
        // throws ClassCastException.
        return (Id) getValue("Content");
    }
}
