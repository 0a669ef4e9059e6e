/*
 * Wraps an int as an "Integer" data value stored as its decimal text; the creator reads literal
 * text back with parseInt.
 */
package norvivik.data.common.immutable;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class Integer extends DataValue {

    static {
        Factory.registerCreator("Integer", item -> new Integer(java.lang.Integer.parseInt(((DataLiteral) item).getValue())));
    }

    public Integer(int value) {
        super("Integer", String.valueOf(value));
    }

    public int getInteger() {
        return java.lang.Integer.valueOf(getValue(String.class));
    }
}
