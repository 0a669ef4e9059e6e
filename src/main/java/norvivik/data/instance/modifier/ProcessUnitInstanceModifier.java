/*
 * Builds or edits the DataMap behind a ProcessUnitInstance. Besides scalar setters it keeps three
 * kinds of keyed collections: provided values, a list per key taken from the front; required
 * values, a list per key of Sender/Consume/Options records; and input request receivers and
 * responders, lists of Ids keyed by an input request's key. Adds create their list when it is
 * missing, and removes drop a key once its list is empty. The no-arg constructor seeds all of
 * these empty, and the other edits the map an existing entity returns from getDataItem.
 */
package norvivik.data.instance.modifier;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.State;
import norvivik.data.common.modifier.ListModifier;
import norvivik.data.instance.immutable.ProcessStepInstance;
import norvivik.data.instance.immutable.ProcessUnitInstance;

public class ProcessUnitInstanceModifier {

    private final DataMap properties;
    private final ProcessUnitInstance processUnitInstance;

    public ProcessUnitInstanceModifier() {
        properties = new DataMap()
            .set("Id", null)
            .set("ProcessUnitModelId", null)
            .set("State", State.Created)
            .set("AssignedUserId", null)
            .set("ProvidedValues", new Map<>(new DataMap()))
            .set("RequiredValues", new Map<>(new DataMap()))
            .set("InputRequestReceivers", new DataMap())
            .set("InputRequestResponders", new DataMap())
            .set("ProcessStepInstances", new DataMap());
        processUnitInstance = new ProcessUnitInstance(properties);
    }

    public ProcessUnitInstanceModifier(ProcessUnitInstance processUnitInstance) {
        properties = (DataMap) processUnitInstance.getDataItem();
        this.processUnitInstance = processUnitInstance;
    }

    public ProcessUnitInstance getProcessUnitInstance() {
        return processUnitInstance;
    }

    public ProcessUnitInstanceModifier setId(final Id id) {
        if (id != null && id.getQualifier().equals("ProcessUnitInstance"))
            properties.set("Id", id);
        else throw new IllegalArgumentException();
        return this;
    }

    public ProcessUnitInstanceModifier setProcessUnitModelId(final Id processUnitModelId) {
        properties.set("ProcessUnitModelId", processUnitModelId);
        return this;
    }

    public ProcessUnitInstanceModifier setState(final State state) {
        properties.set("State", state);
        return this;
    }

    public ProcessUnitInstanceModifier setAssignedUserId(final Id assignedUserId) {
        properties.set("AssignedUserId", assignedUserId);
        return this;
    }

    /**
     * Appends to the list under key, creating the list if it is absent. For example, two calls
     * with key "x" and values a then b leave ProvidedValues["x"] as [a, b].
     */
    public ProcessUnitInstanceModifier addProvidedValue(final String key, final Object value) {
        final ListModifier<Object> listModifier = getProvidedListModifier(key);
        listModifier.add(value);
        return this;
    }

    /**
     * Takes the front entry off the list under key and drops the key once the list is empty.
     * Continuing the example, the first call leaves [b], and the second empties the list and
     * removes "x".
     */
    public ProcessUnitInstanceModifier removeProvidedValue(final String key) {
        final ListModifier listModifier =  getProvidedListModifier(key);
        listModifier.removeAt(0);
        if (listModifier.getList().size() == 0) getDataMap("ProvidedValues").remove(key);
        return this;
    }

    /**
     * Shorthand with Consume true and Options [key]. For example, addRequiredValue("amount", s)
     * appends {Sender: s, Consume: true, Options: ["amount"]} under "amount".
     */
    public ProcessUnitInstanceModifier addRequiredValue(final String key, final Id sender) {
        return addRequiredValue(key, sender, true);
    }

    public ProcessUnitInstanceModifier addRequiredValue(final String key, final Id sender, final boolean consume) {
        return addRequiredValue(key, sender, consume, new List<String>(new DataList().add(key)));
    }

    public ProcessUnitInstanceModifier addRequiredValue(final String key, final Id sender, final List<String> options) {
        return addRequiredValue(key, sender, true, options);
    }

    /**
     * Every overload ends here, and each call adds a new record DataMap to the list under key.
     */
    public ProcessUnitInstanceModifier addRequiredValue(final String key, final Id sender, final boolean consume, final List<String> options) {
        final ListModifier<DataMap> listModifier = getRequiredListModifier(key);
        listModifier.add(new DataMap()
            .set("Sender", sender)
            .set("Consume", consume)
            .set("Options", options));
        return this;
    }

    /**
     * Removes records whose Sender, Consume and Options all equal the arguments, then drops key if
     * no records remain. For a key with no list, the lookup first creates an empty one, nothing
     * matches, and the key is removed again, so the map ends unchanged.
     */
    public ProcessUnitInstanceModifier removeRequiredValue(final String key, final Id sender, final boolean consume, final List<String> options) {
        final ListModifier<DataMap> listModifier = getRequiredListModifier(key);
        final List<DataMap> list = listModifier.getList();
        listModifier.remove(requiredValue -> requiredValue.get("Sender").equals(sender) &&
                requiredValue.get("Consume").equals(consume) &&
                requiredValue.get("Options").equals(options));
        if (list.size() == 0) getDataMap("RequiredValues").remove(key);
        return this;
    }

    public ProcessUnitInstanceModifier addInputRequestReceiver(final Id inputRequestInstanceId, final Id receiver) {
        addInputRequestEntry("InputRequestReceivers", inputRequestInstanceId, receiver);
        return this;
    }

    public ProcessUnitInstanceModifier removeInputRequestReceiver(final Id inputRequestInstanceId, final Id receiver) {
        removeInputRequestEntry("InputRequestReceivers", inputRequestInstanceId, receiver);
        return this;
    }

    public ProcessUnitInstanceModifier addInputRequestResponder(final Id inputRequestInstanceId, final Id responder) {
        addInputRequestEntry("InputRequestResponders", inputRequestInstanceId, responder);
        return this;
    }

    public ProcessUnitInstanceModifier removeInputRequestResponder(final Id inputRequestInstanceId, final Id responder) {
        removeInputRequestEntry("InputRequestResponders", inputRequestInstanceId, responder);
        return this;
    }

    /**
     * Looks up the list for the request's key and creates it when absent; the assignment inside
     * set also keeps the new list in entryList for the add below. For example, adding u1 and then
     * u2 for request R gives InputRequestReceivers[R's key] = [u1, u2].
     */
    private void addInputRequestEntry(String entryKey, Id inputRequestInstanceId, Id entry) {
        DataMap entryListMap = properties.getDataMap(entryKey);
        DataList entryList = entryListMap.getDataList(inputRequestInstanceId.getKey());
        if (entryList == null) entryListMap.set(inputRequestInstanceId.getKey(), entryList = new DataList());
        entryList.add(entry);
    }

    /**
     * Throws IllegalArgumentException when the request has no list yet. It drops the request's key
     * once its last entry is removed, so a later add starts a fresh list.
     */
    private void removeInputRequestEntry(String entryKey, Id inputRequestInstanceId, Id entry) {
        DataMap entryListMap = properties.getDataMap(entryKey);
        DataList entryList = entryListMap.getDataList(inputRequestInstanceId.getKey());
        if (entryList == null) throw new IllegalArgumentException();
        entryList.remove(entry);
        if (entryList.size() == 0) entryListMap.remove(inputRequestInstanceId.getKey());
    }
    /**
     * Writes to the raw ProcessStepInstances DataMap through properties.getDataMap, not through
     * the private getDataMap below, which handles only Map-wrapped entries.
     */
    public ProcessUnitInstanceModifier setProcessStepInstance(String processStepInstanceId, ProcessStepInstance processStepInstance) {
        properties.getDataMap("ProcessStepInstances").set(processStepInstanceId, processStepInstance);
        return this;
    }

    public ProcessUnitInstanceModifier removeProcessStepInstance(String processStepInstanceId) {
        properties.getDataMap("ProcessStepInstances").remove(processStepInstanceId);
        return this;
    }

    /**
     * Get-or-create: a missing key gets an empty List stored before the ListModifier is returned,
     * so a removal on an unknown key creates the entry first.
     */
    private ListModifier<Object> getProvidedListModifier(String key) {
        final DataMap dataMap = getDataMap("ProvidedValues");
        List<Object> providedList = (List<Object>) dataMap.get(key);
        if (providedList == null) dataMap.set(key, providedList = new List<>(new DataList()));
        return new ListModifier<>(providedList);
    }

    private ListModifier<DataMap> getRequiredListModifier(String key) {
        final DataMap dataMap = getDataMap("RequiredValues");
        List<DataMap> requiredList = (List<DataMap>)dataMap.get(key);
        if (requiredList == null) dataMap.set(key, requiredList = new List<>(new DataList()));
        return new ListModifier<>(requiredList);
    }

    /**
     * Casts the property to Map and returns its inner DataItem, so it fits only ProvidedValues and
     * RequiredValues; a raw DataMap property would fail the cast with ClassCastException.
     */
    private DataMap getDataMap(String property) {
        return (DataMap) ((Map) properties.getDataItem(property)).getDataItem();
    }
}
