/*
 * Builds and edits the property map behind a ProcessModel, which holds identity and descriptive
 * fields, authorized start roles, process units, input requests and meta info. The constructors
 * either wrap fresh defaults in a new model or edit the map of an existing one, and the setters
 * return this for chaining. Assigning an Id cascades: each stored ProcessUnitModel and
 * InputRequestModel is re-identified under the new context through its own modifier, and a unit in
 * turn re-identifies its steps. Adding a unit gives it an Id built from its storage key and this
 * process's context.
 */
package norvivik.data.model.modifier;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Bool;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.model.immutable.InputRequestModel;
import norvivik.data.model.immutable.ProcessModel;
import norvivik.data.model.immutable.ProcessUnitModel;

public class ProcessModelModifier
{
    private final DataMap properties;
    private final ProcessModel processModel;

    public ProcessModelModifier()
    {
        // CreationDate defaults to the moment of construction. IsComplete is not seeded and exists
        // only after setIsComplete is called.
        properties = new DataMap()
            .set("Id", null)
            .set("Name", "")
            .set("Description", "")
            .set("Creator", "")
            .set("CreationDate", Date.now())
            .set("AuthorizedStartRoles", new DataList())
            .set("ProcessUnitModels", new DataMap())
            .set("InputRequestModels", new DataMap())
            .set("MetaInfo", new DataMap())
        ;
        processModel = new ProcessModel(properties);
    }

    public ProcessModelModifier(final ProcessModel processModel)
    {
        this.properties = (DataMap) processModel.getDataItem();
        this.processModel = processModel;
    }

    public ProcessModel getProcessModel()
    {
        return processModel;
    }

    public ProcessModelModifier setId(final String id)
    {
        return setId(Id.parse(id, "ProcessModel"));
    }

    public ProcessModelModifier setId(final Id id)
    {
        // A null Id, or one whose qualifier is not ProcessModel, is rejected with
        // IllegalArgumentException before any state changes.
        if (id == null || !id.getQualifier().equals("ProcessModel"))
        {
            throw new IllegalArgumentException();
        }
        properties.set("Id", id);
        final String name = properties.get("Name");
        // The key becomes the name only while Name is empty, so a second setId with a different
        // key keeps the first name.
        if (name == null || name.isEmpty())
        {
            setName(id.getKey());
        }

        // Each child keeps its own key and version but takes this Id's context, so after a new
        // parent Id every child Id refers to it.
        final String context = id.toContext();
        for (final ProcessUnitModel processUnitModel
            : properties.getDataMap("ProcessUnitModels").<ProcessUnitModel>getValues())
        {
            // Each stored unit must already carry an Id, which setProcessUnitModel assigns before
            // storing. The unit's own setId then passes the context on to its steps.
            final Id processUnitModelId = processUnitModel.getId();
            new ProcessUnitModelModifier(processUnitModel).setId(new Id(
                "ProcessUnitModel",
                processUnitModelId.getKey(),
                context,
                processUnitModelId.getVersion()));
        }

        for (final InputRequestModel inputRequestModel
            : properties.getDataMap("InputRequestModels").<InputRequestModel>getValues())
        {
            // Input requests stored here are re-identified the same way. This class has no setter
            // for them, so they arrive with the wrapped model's data.
            final Id inputRequestModelId = inputRequestModel.getId();
            new InputRequestModelModifier(inputRequestModel).setId(new Id(
                "InputRequestModel",
                inputRequestModelId.getKey(),
                context,
                inputRequestModelId.getVersion()));
        }

        return this;
    }

    public ProcessModelModifier setName(final String name)
    {
        properties.set("Name", name);

        return this;
    }

    public ProcessModelModifier setDescription(final String description)
    {
        properties.set("Description", description);

        return this;
    }

    public ProcessModelModifier setCreator(final String creator)
    {
        properties.set("Creator", creator);

        return this;
    }

    public ProcessModelModifier setCreationDate(final Date creationDate)
    {
        properties.set("CreationDate", creationDate);

        return this;
    }

    public ProcessModelModifier setIsComplete(final boolean isComplete)
    {
        // Stored as Bool.True or Bool.False rather than as a Java boolean.
        properties.set("IsComplete", isComplete ? Bool.True : Bool.False);

        return this;
    }

    public ProcessModelModifier addAuthorizedStartRole(final String roleId)
    {
        // Role strings are parsed into Id values with the Role qualifier. Removal parses the same
        // way, so it looks for the same form that was added.
        properties.getDataList("AuthorizedStartRoles").add(Id.parse(roleId, "Role"));

        return this;
    }

    public ProcessModelModifier removeAuthorizedStartRole(final String roleId)
    {
        properties.getDataList("AuthorizedStartRoles").remove(Id.parse(roleId, "Role"));

        return this;
    }

    public ProcessModelModifier setProcessUnitModel(
        final String key,
        final ProcessUnitModel processUnitModel)
    {
        final Id processModelId = processModel.getId();
        final Id processUnitModelId = processUnitModel.getId();
        // The child's Id is rebuilt before it is stored. Its key becomes the map key, and its
        // context is this process's context, or null when this process has no Id yet. Its version
        // is kept, or null if it had no Id. For example, storing under key intake gives the unit
        // an Id with key intake in this process's context, and a later setId on the process
        // refreshes that context.
        new ProcessUnitModelModifier(processUnitModel).setId(new Id(
            "ProcessUnitModel",
            key,
            processModelId != null ? processModelId.toContext() : null,
            processUnitModelId != null ? processUnitModelId.getVersion() : null));
        properties.getDataMap("ProcessUnitModels").set(key, processUnitModel);

        return this;
    }

    public ProcessModelModifier removeProcessUnitModel(final String key)
    {
        properties.getDataMap("ProcessUnitModels").remove(key);

        return this;
    }

    public ProcessModelModifier clearProcessUnitModels()
    {
        properties.getDataMap("ProcessUnitModels").clear();

        return this;
    }

    public ProcessModelModifier setMetaInfo(final String key, final Object value)
    {
        internalGetMetaInfo().set(key, value);

        return this;
    }

    public ProcessModelModifier removeMetaInfo(final String key)
    {
        internalGetMetaInfo().remove(key);

        return this;
    }

    public ProcessModelModifier clearMetaInfo()
    {
        internalGetMetaInfo().clear();

        return this;
    }

    private DataMap internalGetMetaInfo()
    {
        // Creates and stores MetaInfo when getDataMap yields null, as for a wrapped model whose
        // data never held it. All three public meta info methods go through here.
        DataMap metaInfo = properties.getDataMap("MetaInfo");
        if (metaInfo == null)
        {
            metaInfo = new DataMap();
            properties.set("MetaInfo", metaInfo);
        }

        return metaInfo;
    }
}
