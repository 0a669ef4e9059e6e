/*
 * Builds and edits the property map behind an InputResponseModel, which holds a Result, an
 * optional Label and a Values map of named entries. The default constructor starts from
 * Result.Accept and an empty Values map. The other constructor edits the map of a given model.
 * Setters write into that map and return this for chaining.
 */
package norvivik.data.model.modifier;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Result;
import norvivik.data.model.immutable.InputResponseModel;

public class InputResponseModelModifier
{
    private final DataMap properties;
    private final InputResponseModel inputResponseModel;

    public InputResponseModelModifier()
    {
        properties = new DataMap()
            .set("Result", Result.Accept)
            .set("Values", new DataMap())
        ;
        inputResponseModel = new InputResponseModel(properties);
    }

    public InputResponseModelModifier(final InputResponseModel inputResponseModel)
    {
        this.properties = (DataMap) inputResponseModel.getDataItem();
        this.inputResponseModel = inputResponseModel;
    }

    public InputResponseModel getInputResponseModel()
    {
        return inputResponseModel;
    }

    /**
     * The default constructor does not seed Label, so this is the only place it gets written.
     */
    public InputResponseModelModifier setLabel(final String label)
    {
        properties.set("Label", label);

        return this;
    }

    public InputResponseModelModifier setResult(final Result result)
    {
        properties.set("Result", result);

        return this;
    }

    /**
     * Looks up the nested Values map on every call and writes the entry into it. The default
     * constructor always seeds that map.
     */
    public InputResponseModelModifier putValue(final String name, final DataItem value)
    {
        properties.getDataMap("Values").set(name, value);

        return this;
    }

    public InputResponseModelModifier putValue(final String name, final String value)
    {
        properties.getDataMap("Values").set(name, value);

        return this;
    }

    /**
     * Removes the named entry from Values only; Result and Label stay as they are.
     */
    public InputResponseModelModifier removeValue(final String name)
    {
        properties.getDataMap("Values").remove(name);

        return this;
    }
}
