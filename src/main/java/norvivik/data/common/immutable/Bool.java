/*
 * Wraps a boolean as a "Boolean" data value stored as its text, with two shared instances that the
 * registered creator returns instead of building new ones.
 */
package norvivik.data.common.immutable;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class Bool extends DataValue {

    public static final Bool True = new Bool(true);
    public static final Bool False = new Bool(false);

    static {
        // Boolean.parseBoolean is true only for "true" in any case, so every other literal text
        // maps to False.
        Factory.registerCreator("Boolean", item -> Boolean.parseBoolean(((DataLiteral) item).getValue()) ? True : False);
    }

    private Bool(boolean value) {
        super("Boolean", String.valueOf(value));
    }

    public boolean getBoolean() {
        return Boolean.valueOf(getValue(String.class));
    }
}
