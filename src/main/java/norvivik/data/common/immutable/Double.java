/*
 * Wraps a double as a "Double" data value stored as its String.valueOf text; the creator reads
 * literal text back with parseDouble.
 */
package norvivik.data.common.immutable;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class Double extends DataValue {

    static {
        Factory.registerCreator("Double", item -> new Double(java.lang.Double.parseDouble(((DataLiteral) item).getValue())));
    }

    public Double(double value) {
        super("Double", String.valueOf(value));
    }

    public double getDouble() {
        return java.lang.Double.valueOf(getValue(String.class));
    }
}
