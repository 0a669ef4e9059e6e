package norvivik.data.message;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Id;

/**
 * {@link DataValue} type representing a message (e.g. sent over the transport layer)
 */
public class Message extends DataValue{

    protected Message(String type) {
        this(type, null);
    }

    protected Message(String type, Id sender) {
        this(type, sender, null);
    }

    /**
     * Every message gets a fresh random UUID id and the current date at construction, so two
     * messages built from identical arguments are never equal.
     */
    protected Message(String type, Id sender, DataItem content) {
        super(type, new DataMap()
                .set("Id", new Id("Message", UUID.randomUUID().toString()))
                .set("Sender", sender)
                .set("Date", new Date())
                .set("Content", content));
    }

    public Id getId() {
        return (Id) getValue("Id");
    }

    public Id getSender() {
        return (Id) getValue("Sender");
    }

    public Date getDate() {
        return (Date) getValue("Date");
    }

    public Object getContent(){
        return getDataItem("Content");
    }

    /**
     * Works only when the content is a DataMap; subclasses that store a single Id, Map or model as
     * content read it through other accessors.
     */
    protected <T> T getContent(String key) {
        return getDataMap("Content").get(key);
    }

    /**
     * Compares this message with the given other {@link Message}
     * @param other the {@link Message} object to check for value equality with this message
     * @return {@code true} if the message ids are equal, {@code false} otherwise
     */
    @Override
    public boolean equals(Object other) {
        // Equality and hash code depend on the id alone, so other entries never affect them.
        if (this == other) return true;
        if (!(other instanceof Message)) return false;

        Message m = (Message) other;

        return Objects.equals(getId(), m.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
