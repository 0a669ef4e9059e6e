/*
 * Holds an outcome name as a "Result" data value with five shared constants. No creator is
 * registered here, and both constructors accept any name or literal.
 */
package norvivik.data.common.immutable;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class Result extends DataValue {

    public static final Result Success = new Result("Success");
    public static final Result Error = new Result("Error");
    public static final Result Accept = new Result("Accept");
    public static final Result Discard = new Result("Discard");
    public static final Result Reject = new Result("Reject");

    public Result(DataLiteral literal) {
        super("Result", literal);
    }

    public Result(String value) {
        super("Result", value);
    }
}
