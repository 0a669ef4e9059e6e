/*
 * Builds a new AeolionFunction by writing into a fresh DataMap that the function reads from, so
 * each setter call is visible through getAeolionFunction at once. Parameters is seeded as an empty
 * map so the addParameter overloads can write into it.
 */
package norvivik.data.function.modifier;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataReference;
import norvivik.data.function.immutable.AeolionFunction;
import norvivik.data.util.SimpleDataConverter;

public class AeolionFunctionModifier {
    private final DataMap properties;
    private final AeolionFunction aeolionFunction;

    public AeolionFunctionModifier() {
        this.properties = new DataMap();
        // Without this seed, properties.getDataMap("Parameters") in addParameter would find no map
        // to set keys on.
        this.properties.set("Parameters", new DataMap());
        this.aeolionFunction = new AeolionFunction(properties);
    }

    public AeolionFunctionModifier setAlnFunctionType(String alnFctType) {
        properties.set("AlnFunctionType", alnFctType);
        return this;
    }

    public AeolionFunctionModifier addParameter(String key, DataItem value) {
        properties.getDataMap("Parameters").set(key, value);
        return this;
    }

    public AeolionFunctionModifier addParameter(String key, String value) {
        // The string goes to SimpleDataConverter.parse, which decides what kind of DataItem to
        // store.
        properties.getDataMap("Parameters").set(key, SimpleDataConverter.parse(value));
        return this;
    }

    public AeolionFunctionModifier addParameter(String key) {
        // With only a key, the stored value is a DataReference built from an empty string and the
        // key itself.
        properties.getDataMap("Parameters").set(key, new DataReference("", key));
        return this;
    }

    public AeolionFunctionModifier setCondition(DataExpression expression) {
        properties.set("Condition", expression);
        return this;
    }

    public AeolionFunctionModifier setCondition(String condition) {
        // The string is converted with the true flag, the same flag that every setCondition string
        // overload in these modifiers passes.
        return setCondition(SimpleDataConverter.toDataExpression(condition, true));
    }

    public AeolionFunction getAeolionFunction() {
        return aeolionFunction;
    }
}
