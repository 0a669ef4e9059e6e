package norvivik.data.base;

import java.io.Serializable;

/**
 * Base interface for data objects being part of the data model.
 */
public interface DataItem extends Serializable {

    /**
     * This is a typed null constant, not a placeholder object. Calling copy on it throws
     * NullPointerException.
     */
    DataItem Null = null;

    DataItem copy();

    // helper

    static String toString(DataItem value) {
        // A null item prints as NULL instead of throwing.
        if (value == null) {
            return "NULL";
        } else {
            return value.toString();
        }
    }

}
