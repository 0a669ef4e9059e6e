/*
 * Builds or edits the DataMap behind an InputRequestInstance through chained setters that each
 * return this. The no-arg constructor seeds every key the entity reads, with state Created, the
 * current date and empty receiver and response lists, then wraps that map in a new entity. The
 * other constructor edits the map that an existing entity returns from getDataItem. Callers fetch
 * the result with getInputRequestInstance.
 */
package norvivik.data.instance.modifier;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.State;
import norvivik.data.instance.immutable.InputRequestInstance;
import norvivik.data.instance.immutable.InputResponseInstance;

public class InputRequestInstanceModifier {

    private final DataMap properties;
    private final InputRequestInstance inputRequestInstance;

    public InputRequestInstanceModifier() {
        properties = new DataMap()
            .set("Id", null)
            .set("InputRequestModelId", null)
            .set("State", State.Created)
            .set("Date", Date.now())
            .set("Content", null)
            .set("Receivers", new DataList())
            .set("InputResponseInstances", new DataList());
        inputRequestInstance = new InputRequestInstance(properties);
    }

    public InputRequestInstanceModifier(InputRequestInstance inputRequestInstance) {
        properties = (DataMap) inputRequestInstance.getDataItem();
        this.inputRequestInstance = inputRequestInstance;
    }

    public InputRequestInstance getInputRequestInstance() {
        return inputRequestInstance;
    }

    /**
     * Rejects a null id, or one whose qualifier is not "InputRequestInstance", with
     * IllegalArgumentException before the map is touched.
     */
    public InputRequestInstanceModifier setId(final Id id) {
        if (id != null && id.getQualifier().equals("InputRequestInstance"))
            properties.set("Id", id);
        else throw new IllegalArgumentException();
        return this;
    }

    public InputRequestInstanceModifier setInputRequestModelId(final Id inputRequestModelId) {
        properties.set("InputRequestModelId", inputRequestModelId);
        return this;
    }

    /**
     * Sender is not among the seeded keys, so it appears in the map only after this runs; the same
     * holds for Subject.
     */
    public InputRequestInstanceModifier setSender(final Id sender) {
        properties.set("Sender", sender);
        return this;
    }

    /**
     * Appends to the Receivers list, which the no-arg constructor seeds empty; when an existing
     * entity is wrapped, its map must already hold that list.
     */
    public InputRequestInstanceModifier addReceiver(final Id receiver) {
        properties.getDataList("Receivers").add(receiver);
        return this;
    }

    public InputRequestInstanceModifier removeReceiver(final Id receiver) {
        properties.getDataList("Receivers").remove(receiver);
        return this;
    }

    public InputRequestInstanceModifier addResponse(final InputResponseInstance inputResponseInstance) {
        properties.getDataList("InputResponseInstances").add(inputResponseInstance);
        return this;
    }

    public InputRequestInstanceModifier removeResponse(final InputResponseInstance inputResponseInstance) {
        properties.getDataList("InputResponseInstances").remove(inputResponseInstance);
        return this;
    }

    public InputRequestInstanceModifier setDate(final Date date) {
        properties.set("Date", date);
        return this;
    }

    public InputRequestInstanceModifier setSubject(String subject) {
        properties.set("Subject", subject);
        return this;
    }

    /**
     * Content takes any object, which is stored as given and read back untyped by getContent.
     */
    public InputRequestInstanceModifier setContent(Object content) {
        properties.set("Content", content);
        return this;
    }

    /**
     * No transition check is made, so any State is stored as given.
     */
    public InputRequestInstanceModifier setState(final State state) {
        properties.set("State", state);
        return this;
    }
}
