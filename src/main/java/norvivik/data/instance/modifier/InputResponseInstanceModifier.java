/*
 * Builds or edits the DataMap behind an InputResponseInstance through chained setters that return
 * this. The no-arg constructor seeds null ids, Result.Success and an empty Values map, then wraps
 * them in a new entity. The other constructor edits the map returned by an existing entity's
 * getDataItem.
 */
package norvivik.data.instance.modifier;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.Result;
import norvivik.data.instance.immutable.InputResponseInstance;

public class InputResponseInstanceModifier {

    private final DataMap properties;
    private final InputResponseInstance inputResponseInstance;

    public InputResponseInstanceModifier() {
        properties = new DataMap()
            .set("Id", null)
            .set("Responder", null)
            .set("InputRequestInstanceId", null)
            .set("Result", Result.Success)
            .set("Values", new DataMap());
        inputResponseInstance = new InputResponseInstance(properties);
    }

    public InputResponseInstanceModifier(InputResponseInstance inputResponseInstance) {
        properties = (DataMap) inputResponseInstance.getDataItem();
        this.inputResponseInstance = inputResponseInstance;
    }

    public InputResponseInstance getInputResponseInstance() { return inputResponseInstance; }

    /**
     * A null id, or a qualifier other than "InputResponseInstance", throws
     * IllegalArgumentException.
     */
    public InputResponseInstanceModifier setId(final Id id) {
        if (id != null && id.getQualifier().equals("InputResponseInstance"))
            properties.set("Id", id);
        else throw new IllegalArgumentException();
        return this;
    }

    public InputResponseInstanceModifier setResponder(final Id responder) {
        properties.set("Responder", responder);
        return this;
    }

    public InputResponseInstanceModifier setResult(final Result result) {
        properties.set("Result", result);
        return this;
    }

    /**
     * Replaces the whole Values map. It is cleared first, so keys absent from the argument do not
     * survive, and then each entry's key and data item are copied in. For example, Values {a:1,
     * b:2} and an argument {b:3} leave {b:3}.
     */
    public InputResponseInstanceModifier setValues(Map<?> values) {
        properties.getDataMap("Values").clear();
        values.forEach(entry -> properties.getDataMap("Values").set(entry.getKey(), entry.getDataItem()));
        return this;
    }

    /**
     * Unlike setValues, this changes only the named key and leaves the other values in place.
     */
    public InputResponseInstanceModifier putValue(String name, Object value) {
        properties.getDataMap("Values").set(name, value);
        return this;
    }

    public InputResponseInstanceModifier removValue(String name) {
        properties.getDataMap("Values").remove(name);
        return this;
    }
}
