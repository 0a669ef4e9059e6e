/*
 * Builds and edits the property map behind a ProcessStepModel, which holds Id and Name, authorized
 * roles, a list of process functions, keyed input requests and meta info. The constructors either
 * wrap fresh defaults in a new model or edit the map of an existing one, and the setters return
 * this for chaining. Assigning an Id pushes this step's context into every stored
 * InputRequestModel. Storing an input request derives its Id from the key and this step's current
 * Id.
 */
package norvivik.data.model.modifier;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.function.immutable.ProcessFunction;
import norvivik.data.model.immutable.InputRequestModel;
import norvivik.data.model.immutable.ProcessStepModel;

public class ProcessStepModelModifier
{
    private final DataMap properties;
    private final ProcessStepModel processStepModel;

    public ProcessStepModelModifier()
    {
        properties = new DataMap()
            .set("Id", null)
            .set("Name", "")
            .set("AuthorizedRoles", new DataList())
            .set("ProcessFunctions", new DataList())
            .set("InputRequestModels", new DataMap())
            .set("MetaInfo", new DataMap())
        ;
        processStepModel = new ProcessStepModel(properties);
    }

    public ProcessStepModelModifier(final ProcessStepModel processStepModel)
    {
        this.properties = (DataMap) processStepModel.getDataItem();
        this.processStepModel = processStepModel;
    }

    public ProcessStepModel getProcessStepModel()
    {
        return processStepModel;
    }

    public ProcessStepModelModifier setId(final String id)
    {
        return setId(Id.parse(id, "ProcessStepModel"));
    }

    public ProcessStepModelModifier setId(final Id id)
    {
        // A null Id, or one whose qualifier is not ProcessStepModel, is rejected with
        // IllegalArgumentException before anything is written.
        if (id == null || !id.getQualifier().equals("ProcessStepModel"))
        {
            throw new IllegalArgumentException();
        }
        properties.set("Id", id);
        final String name = properties.get("Name");
        if (name == null || name.isEmpty())
        {
            // Fills Name from the key only when Name is empty, so a name set earlier survives any
            // later change of Id.
            properties.set("Name", id.getKey());
        }

        // Each input request keeps its key and version but takes this step's context.
        // setInputRequestModel gives every request an Id before storing it, so one is present
        // here.
        final String context = id.toContext();
        for (final InputRequestModel inputRequestModel
            : properties.getDataMap("InputRequestModels").<InputRequestModel>getValues())
        {
            final Id inputRequestModelId = inputRequestModel.getId();
            new InputRequestModelModifier(inputRequestModel).setId(new Id(
                "InputRequestModel",
                inputRequestModelId.getKey(),
                context,
                inputRequestModelId.getVersion()));
        }

        return this;
    }

    public ProcessStepModelModifier setName(final String name)
    {
        properties.set("Name", name);

        return this;
    }

    public ProcessStepModelModifier addProcessFunction(final ProcessFunction function)
    {
        // Functions are kept in order in a list rather than keyed like the input requests.
        properties.getDataList("ProcessFunctions").add(function);

        return this;
    }

    public ProcessStepModelModifier removeProcessFunction(final ProcessFunction function)
    {
        properties.getDataList("ProcessFunctions").remove(function);

        return this;
    }

    public ProcessStepModelModifier setInputRequestModel(
        final String key,
        final InputRequestModel inputRequestModel)
    {
        final Id processStepModelId = processStepModel.getId();
        final Id inputRequestModelId = inputRequestModel.getId();
        // Before storing, the request gets an Id whose key is the map key. Its context is this
        // step's, or null when the step has no Id yet, and its previous version is kept, or null
        // if it had none.
        new InputRequestModelModifier(inputRequestModel).setId(new Id(
            "InputRequestModel",
            key,
            processStepModelId != null ? processStepModelId.toContext() : null,
            inputRequestModelId != null ? inputRequestModelId.getVersion() : null));
        properties.getDataMap("InputRequestModels").set(key, inputRequestModel);

        return this;
    }

    public ProcessStepModelModifier removeInputRequestModel(final String key)
    {
        properties.getDataMap("InputRequestModels").remove(key);

        return this;
    }

    public ProcessStepModelModifier clearInputRequestModels()
    {
        properties.getDataMap("InputRequestModels").clear();

        return this;
    }

    public ProcessStepModelModifier setMetaInfo(final String key, final Object value)
    {
        getMetaInfo().set(key, value);

        return this;
    }

    public ProcessStepModelModifier removeMetaInfo(final String key)
    {
        getMetaInfo().remove(key);

        return this;
    }

    /**
     * Unlike the unit and process role methods, this stores the role as the raw string and does
     * not parse it into an Id.
     */
    public ProcessStepModelModifier addAuthorizedRole(final String roleId)
    {
        properties.getDataList("AuthorizedRoles").add(roleId);

        return this;
    }

    private DataMap getMetaInfo()
    {
        // Creates MetaInfo for wrapped models whose map lacks it. setMetaInfo and removeMetaInfo
        // both depend on this.
        DataMap metaInfo = properties.getDataMap("MetaInfo");
        if (metaInfo == null)
        {
            metaInfo = new DataMap();
            properties.set("MetaInfo", metaInfo);
        }

        return metaInfo;
    }
}
