/*
 * Wraps a single string value as an immutable data item whose equality, hash and copy all go by
 * that value alone.
 */
package norvivik.data.base;

import java.util.Objects;

public final class DataLiteral implements DataItem {

    private final String value;

    //<editor-fold desc="Ctor...">
    public DataLiteral(String value) {
        this.value = value;
    }
    //</editor-fold>

    //<editor-fold desc="Small methods...">
    public String getValue() {
        return this.value;
    }
    //</editor-fold>

    //<editor-fold desc="Overrides: Equals, HashCode, ToString...">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        return Objects.equals(this.value, ((DataLiteral) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // The value is put between double quotes with no escaping, so a null value prints as
        // "null" and a quote inside the value is left as it is.
        return String.format("\"%s\"", this.value);
    }
    //</editor-fold>

    //<editor-fold desc="Interface: DataItem...">
    @Override
    public DataLiteral copy() {
        return new DataLiteral(this.value);
    }
    //</editor-fold>
}
