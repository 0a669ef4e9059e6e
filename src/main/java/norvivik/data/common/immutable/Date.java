/*
 * Stores a point in time as a "Date" data value whose text is written with DATE_FORMAT. The
 * creator, both constructors and getDate all format or parse through that pattern, so milliseconds
 * below one second are lost once stored.
 */
package norvivik.data.common.immutable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class Date extends DataValue {

    /**
     * The pattern has no time zone field, so formatting and parsing both use the JVM default zone.
     */
    public static final String DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";

    static {
        // Both a parse failure and any other failure, such as a non-literal item failing the cast,
        // surface as IllegalArgumentException.
        Factory.registerCreator("Date", item -> {
            try {
                // SimpleDateFormat is not thread-safe, so each call builds its own instance.
                return new Date(new SimpleDateFormat(DATE_FORMAT).parse(((DataLiteral) item).getValue()));
            }
            catch (ParseException exc) {
                throw new IllegalArgumentException();
            }
            catch (Exception exc) {
                throw new IllegalArgumentException();
            }
        });
    }

    public Date(long value) {
        this(new java.util.Date(value));
    }

    public Date(java.util.Date value) {
        super("Date", new SimpleDateFormat(DATE_FORMAT).format(value));
    }

    public static Date now() {
        return new Date(new java.util.Date());
    }

    public java.util.Date getDate() {
        try {
            return new SimpleDateFormat(DATE_FORMAT).parse(getValue(String.class));
        }
        catch (ParseException exc) {
            throw new IllegalStateException();
        }
    }
}
