/*
 * Wraps a long as a "Long" data value stored as its decimal text; the creator reads literal text
 * back with parseLong.
 */
package norvivik.data.common.immutable;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class Long extends DataValue {

    static {
        Factory.registerCreator("Long", item -> new Long(java.lang.Long.parseLong(((DataLiteral) item).getValue())));
    }

    public Long(long value) {
        super("Long", String.valueOf(value));
    }

    /**
     * The narrowing cast keeps only the low 32 bits, so 4294967297 yields 1.
     */
    public int getInteger() {
        return (int) getLong();
    }

    public long getLong() {
        return java.lang.Long.valueOf(getValue(String.class));
    }
}
