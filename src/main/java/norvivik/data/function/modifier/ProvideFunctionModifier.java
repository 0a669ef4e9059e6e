/*
 * Builds or edits a ProvideFunction by writing To, Key, Label and Value into the DataMap that it
 * reads. The no-argument constructor seeds empty To and Key strings and an empty Value map. Each
 * setValue overload writes Key and Value together.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.function.immutable.ProvideFunction;
import norvivik.data.util.SimpleDataConverter;

public class ProvideFunctionModifier {
    private final DataMap  properties;
    /**
     * This field is not final, but only the constructors assign it.
     */
    private ProvideFunction provideFunction;

    public ProvideFunctionModifier() {
        this.properties = new DataMap().set("To", "").set("Key", "").set("Value", new DataMap());
        this.provideFunction = new ProvideFunction(properties);
    }

    public ProvideFunctionModifier(ProvideFunction provideFunction) {
        this.properties = (DataMap) provideFunction.getDataItem();
        this.provideFunction = provideFunction;
    }

    public ProvideFunction getProvideFunction() {
        return provideFunction;
    }

    public ProvideFunctionModifier setLabel(String label) {
        properties.set("Label", label);
        return this;
    }
    public String getLabel() {
        // A missing Label gives an empty string rather than null. The cast assumes any stored
        // label is a String.
        String label = (String) properties.get("Label");
        if(label == null) {
            return "";
        }
        return label;
    }

    public ProvideFunctionModifier setTo(String value) {
        properties.set("To", value);
        return this;
    }
    public ProvideFunctionModifier setValue(String key, DataItem value) {
        properties.set("Key", key);
        properties.set("Value", value);
        return this;
    }
    public ProvideFunctionModifier setValue(String key, String value) {
        properties.set("Key", key);
        properties.set("Value", SimpleDataConverter.parse(value));
        return this;
    }
    public ProvideFunctionModifier setValue(String key) {
        properties.set("Key", key);
        // The single-key form stores the parse result of the key wrapped in angle brackets. For
        // key "amount", the text parsed is "<amount>".
        properties.set("Value", SimpleDataConverter.parse("<" + key +  ">"));
        return this;
    }
}
