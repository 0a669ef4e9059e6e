/*
 * Builds and edits the property map behind an InputRequestModel, which holds Id, Name, Subject and
 * Content. The no-argument constructor seeds a new map with defaults and wraps it in a new model.
 * The other constructor edits the map taken from an existing model's getDataItem. Every setter
 * writes into that one map and returns this, so calls can be chained.
 */
package norvivik.data.model.modifier;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.model.immutable.InputRequestModel;

public class InputRequestModelModifier
{
    private final DataMap properties;
    private final InputRequestModel inputRequestModel;

    public InputRequestModelModifier()
    {
        properties = new DataMap()
            .set("Id", null)
            .set("Name", "")
            .set("Subject", "")
            .set("Content", "")
        ;
        inputRequestModel = new InputRequestModel(properties);
    }

    public InputRequestModelModifier(final InputRequestModel inputRequestModel)
    {
        this.properties = (DataMap) inputRequestModel.getDataItem();
        this.inputRequestModel = inputRequestModel;
    }

    public InputRequestModel getInputRequestModel()
    {
        return inputRequestModel;
    }

    /**
     * Parses the text and hands the result to the Id overload, so the qualifier check and the Name
     * default below still apply.
     */
    public InputRequestModelModifier setId(final String id)
    {
        return setId(Id.parse(id, "InputRequestModel"));
    }

    public InputRequestModelModifier setId(final Id id)
    {
        // A null Id, or one whose qualifier is not InputRequestModel, is rejected with
        // IllegalArgumentException before anything is written.
        if (id == null || !id.getQualifier().equals("InputRequestModel"))
        {
            throw new IllegalArgumentException();
        }
        properties.set("Id", id);
        final String name = properties.get("Name");
        // Name follows the key only while Name is still empty: setId with key a and then key b
        // leaves Name as a.
        if (name == null || name.isEmpty())
        {
            properties.set("Name", id.getKey());
        }

        return this;
    }

    public InputRequestModelModifier setSubject(final String subject)
    {
        properties.set("Subject", subject);

        return this;
    }

    public InputRequestModelModifier setContent(final DataItem content)
    {
        properties.set("Content", content);

        return this;
    }

    public InputRequestModelModifier setContent(final String content)
    {
        properties.set("Content", content);

        return this;
    }
}
