/*
 * Publishes a change to a process unit instance: the instance is stored under the
 * ProcessUnitInstance content key and read back by getProcessUnitInstance, while origin reports
 * the NorviVik descriptor id.
 */
package norvivik.data.message.process.immutable;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import at.jku.ce.aeolion.norvivik.api.NorviVikMessage;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.instance.immutable.ProcessUnitInstance;
import norvivik.data.message.Message;

public class ProcessUnitChangedMessage extends Message implements NorviVikMessage {

    public ProcessUnitChangedMessage(Id sender, ProcessUnitInstance processUnitInstance) {
        super("ProcessUnitChangedMessage", sender, new DataMap()
                .set("ProcessUnitInstance", processUnitInstance));
    }

    public ProcessUnitInstance getProcessUnitInstance() {
        return getContent("ProcessUnitInstance");
    }

    @Override
    public String origin() {
        return NorviVikDescriptor.id();
    }
}
