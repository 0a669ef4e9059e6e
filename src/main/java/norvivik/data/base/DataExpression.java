/*
 * Holds an immutable piece of expression code together with a flag telling whether it is a
 * function expression, giving it value equality over both fields and a delimited text form.
 */
package norvivik.data.base;

import java.util.Objects;

public final class DataExpression implements DataItem {

    private final String code;
    private final boolean isFunction;

    //<editor-fold desc="Ctor...">
    public DataExpression(String code, boolean isFunction) {
        this.code = code;
        this.isFunction = isFunction;
    }
    //</editor-fold>

    //<editor-fold desc="Overrides: Equals, HashCode, ToString...">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        DataExpression that = (DataExpression) o;
        return this.isFunction == that.isFunction && Objects.equals(this.code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.code, this.isFunction);
    }

    @Override
    public String toString() {
        // Function expressions print as <: code :> and others as <. code .>, so the code x > 1
        // prints as <: x > 1 :> or <. x > 1 .>.
        return this.isFunction ? String.format("<: %s :>", this.code) : String.format("<. %s .>", this.code);
    }
    //</editor-fold>

    //<editor-fold desc="Interface: DataItem...">
    @Override
    public DataExpression copy() {
        return new DataExpression(this.code, this.isFunction);
    }
    //</editor-fold>
}
