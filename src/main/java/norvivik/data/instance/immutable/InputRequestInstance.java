/*
 * Read-only view of an input request record, built over a DataMap through the Entity constructor
 * with the type tag "InputRequestInstance". Each getter reads one named key. The model id, state,
 * date and content are looked up on every call, while the receiver and response lists are wrapped
 * once and cached. InputRequestInstanceModifier seeds and edits the keys read here.
 */
package norvivik.data.instance.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.State;
import norvivik.data.process.immutable.Entity;

public class InputRequestInstance extends Entity {

    /**
     * Both caches are transient, so Java serialization skips them; after deserialization they are
     * null again and are rebuilt on the next getter call.
     */
    private transient List<Id> receivers;
    private transient List<InputResponseInstance> inputResponseInstances;

    public InputRequestInstance(DataMap input) {
        super("InputRequestInstance", input);
    }

    public Id getInputRequestModelId() {
        return (Id) getValue("InputRequestModelId");
    }

    public State getState() {
        return (State) getValue("State");
    }

    public Date getDate() {
        return (Date) getDataValue("Date");
    }

    public Object getContent() {
        return getValue("Content");
    }

    public List<Id> getReceivers() {
        if (this.receivers == null) this.receivers = new List<>(getDataList("Receivers"));
        return this.receivers;
    }

    public List<InputResponseInstance> getInputResponseInstances() {
        if (this.inputResponseInstances == null) this.inputResponseInstances = new List<>(getDataList("InputResponseInstances"));
        return this.inputResponseInstances;
    }
}
