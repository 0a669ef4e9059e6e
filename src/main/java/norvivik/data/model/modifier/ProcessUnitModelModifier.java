/*
 * Builds and edits the property map behind a ProcessUnitModel, which holds Id and Name, a start
 * step, authorized roles, keyed step models, meta info and a communications interface listing the
 * data the unit provides and requires. The constructors wrap fresh defaults or edit an existing
 * model's map, and most setters return this. Assigning an Id re-identifies every stored
 * ProcessStepModel, which in turn re-identifies its input requests. Adding or removing a step also
 * notifies that step through attachedToUnit or removedFromUnit, passing this modifier.
 */
package norvivik.data.model.modifier;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.model.immutable.ProcessStepModel;
import norvivik.data.model.immutable.ProcessUnitModel;

public class ProcessUnitModelModifier
{
    private final DataMap properties;
    private final ProcessUnitModel processUnitModel;

    public ProcessUnitModelModifier()
    {
        // CommunicationsInterface starts with empty ProvidedValues and RequiredValues maps. The
        // data methods below look these maps up without checking for them.
        properties = new DataMap()
            .set("Id", null)
            .set("Name", "")
            .set("StartProcessStep", "")
            .set("AuthorizedRoles", new DataList())
            .set("CommunicationsInterface", new DataMap()
                .set("ProvidedValues", new DataMap())
                .set("RequiredValues", new DataMap()))
            .set("ProcessStepModels", new DataMap())
            .set("MetaInfo", new DataMap())
        ;
        processUnitModel = new ProcessUnitModel(properties);
    }

    public ProcessUnitModelModifier(final ProcessUnitModel processUnitModel)
    {
        this.properties = (DataMap) processUnitModel.getDataItem();
        this.processUnitModel = processUnitModel;
    }

    public ProcessUnitModel getProcessUnitModel()
    {
        return processUnitModel;
    }

    public ProcessUnitModelModifier setId(final String id)
    {
        return setId(Id.parse(id, "ProcessUnitModel"));
    }

    public ProcessUnitModelModifier setId(final Id id)
    {
        // A null Id, or one whose qualifier is not ProcessUnitModel, is rejected with
        // IllegalArgumentException before anything changes.
        if (id == null || !id.getQualifier().equals("ProcessUnitModel"))
        {
            throw new IllegalArgumentException();
        }
        properties.set("Id", id);
        final String name = properties.get("Name");
        if (name == null || name.isEmpty())
        {
            properties.set("Name", id.getKey());
        }

        // Steps keep their key and version but take this unit's context. setProcessStepModel
        // assigns each step an Id before storing it, so every one has an Id here.
        final String context = id.toContext();
        for (final ProcessStepModel processStepModel
            : properties.getDataMap("ProcessStepModels").<ProcessStepModel>getValues())
        {
            final Id processStepModelId = processStepModel.getId();
            new ProcessStepModelModifier(processStepModel).setId(new Id(
                "ProcessStepModel",
                processStepModelId.getKey(),
                context,
                processStepModelId.getVersion()));
        }

        return this;
    }

    public ProcessUnitModelModifier setName(final String name)
    {
        properties.set("Name", name);

        return this;
    }

    public ProcessUnitModelModifier setStartProcessStep(final String startProcessStep)
    {
        properties.set("StartProcessStep", startProcessStep);

        return this;
    }

    public ProcessUnitModelModifier setProcessStepModel(
        final String key,
        final ProcessStepModel processStepModel)
    {
        final Id processUnitModelId = processUnitModel.getId();
        final Id processStepModelId = processStepModel.getId();
        // The step's Id key becomes the storage key. Its context is this unit's, or null before
        // the unit has an Id, and its existing version is kept when there is one.
        new ProcessStepModelModifier(processStepModel).setId(new Id(
            "ProcessStepModel",
            key,
            processUnitModelId != null ? processUnitModelId.toContext() : null,
            processStepModelId != null ? processStepModelId.getVersion() : null));
        properties.getDataMap("ProcessStepModels").set(key, processStepModel);
        // The step is notified only after it is stored, so by then the map already holds it under
        // key.
        processStepModel.attachedToUnit(this);

        return this;
    }

    public ProcessUnitModelModifier removeProcessStepModel(final String key)
    {
        // The step is read before removal so it can still be notified. A key with no stored step
        // skips the callback.
        final ProcessStepModel processStepModel
            = properties.getDataMap("ProcessStepModels").get(key);
        properties.getDataMap("ProcessStepModels").remove(key);
        if (processStepModel != null) processStepModel.removedFromUnit(this);

        return this;
    }

    public ProcessUnitModelModifier addAuthorizedRole(final String roleId)
    {
        properties.getDataList("AuthorizedRoles").add(Id.parse(roleId, "Role"));

        return this;
    }

    /**
     * ProvidedValues maps each target name to a list of maps with Key and Label, and the list is
     * created on first use. Adding the same key twice appends a second entry. For example, to s2,
     * key total and label Sum give s2 mapped to one entry with Key total and Label Sum.
     */
    public void addProvidedData(String to, String key, String label) {

        DataMap providedValues = properties.getDataMap("CommunicationsInterface").getDataMap("ProvidedValues");


        if (providedValues.get(to) == null) {
            providedValues.set(to, new DataList());
        }

        providedValues.getDataList(to).add(new DataMap().set("Key", key).set("Label", label));

    }

    public void addRequiredData(String key, Id processStepId) {

        DataMap requiredValues = properties.getDataMap("CommunicationsInterface").getDataMap("RequiredValues");

        System.out.println("Required Data: ID " + processStepId
        );

        // Required keys are grouped by the step Id's string form. The add and remove methods match
        // steps only through that string.
        if(!requiredValues.containsKey(processStepId.toString())) requiredValues.set(processStepId.toString(), new DataList());

        requiredValues.getDataList(processStepId.toString()).add(key);

    }

    public DataMap removeProvidedData(String to, String key) {

        DataMap providedValues = properties.getDataMap("CommunicationsInterface").getDataMap("ProvidedValues");

        if (providedValues.containsKey(to)) {
            // Entries are matched on their Key field alone, and Label plays no part. An unknown
            // target leaves the map untouched.
            providedValues.getDataList(to).<DataMap>remove(providedValue -> key.equals(providedValue.get("Key")));
        }

        return providedValues;

    }

    /**
     * Returns the whole RequiredValues map rather than this, so it does not chain like the
     * setters. A step string that is not present leaves the map unchanged.
     */
    public DataMap removeRequiredData(String key, Id processStepId) {

        DataMap requiredValues = properties.getDataMap("CommunicationsInterface").getDataMap("RequiredValues");

        if (requiredValues.containsKey(processStepId.toString())) {
            requiredValues.getDataList(processStepId.toString()).remove(key);
        }

        return requiredValues;

    }



    /**
     * Parses roleId the same way as addAuthorizedRole, so removal looks for the Id form that was
     * stored.
     */
    public ProcessUnitModelModifier removeAuthorizedRole(final String roleId)
    {
        properties.getDataList("AuthorizedRoles").remove(Id.parse(roleId, "Role"));

        return this;
    }

    public ProcessUnitModelModifier setMetaInfo(final String key, final Object value)
    {
        getMetaInfo().set(key, value);

        return this;
    }

    public ProcessUnitModelModifier removeMetaInfo(final String key)
    {
        getMetaInfo().remove(key);

        return this;
    }

    private DataMap getMetaInfo()
    {
        // Creates and stores MetaInfo when a wrapped model's map lacks it. setMetaInfo and
        // removeMetaInfo both go through here.
        DataMap metaInfo = properties.getDataMap("MetaInfo");
        if (metaInfo == null)
        {
            metaInfo = new DataMap();
            properties.set("MetaInfo", metaInfo);
        }

        return metaInfo;
    }
}
