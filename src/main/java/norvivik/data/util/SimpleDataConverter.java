/*
 * Converts between Java values and DataItem instances and parses text into references, expressions
 * or literals. parse tries the bracketed forms in a fixed order: reference, then expression, then
 * literal. The public toDataReference and toDataExpression parsers also accept looser unbracketed
 * forms. fromDataItem reverses toDataItem for the wrapper types and passes other items through.
 */
package norvivik.data.util;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataItem;
import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataReference;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Bool;

public final class SimpleDataConverter {

    /**
     * Matches "<path>" or "<kind: path>", with whitespace allowed around each piece. The path may
     * not start with ':' or '.', which keeps "<: code :>" and "<. code .>" from being read as
     * references.
     */
    private static final Pattern strictReferencePattern = Pattern.compile("\\s*<\\s*((?<kind1>\\w+)\\s*:){0,1}\\s*(?<path1>[^:.\\s]\\S*)\\s*>\\s*");
    /**
     * Adds the bare form "kind: path"; "Doc: items[0]" gives kind "Doc" and path "items[0]".
     * Inside brackets the path may begin with '.' here.
     */
    private static final Pattern unformalReferencePattern = Pattern.compile("\\s*(<\\s*((?<kind1>\\w+)\\s*:){0,1}\\s*(?<path1>[^:\\s]\\S*)\\s*>|(?<kind2>\\w+)\\s*:\\s*(?<path2>[^:\\s]\\S*))\\s*");
    /**
     * The back-reference makes the closing marker repeat the opening one, so "<: x :>" and "<. x
     * .>" match but "<: x .>" does not; code1 excludes the surrounding spaces.
     */
    private static final Pattern strictExpressionPattern = Pattern.compile("\\s*<(?<kind>:|\\.)\\s*(?<code1>\\S(.*\\S)?)\\s*\\k<kind>>\\s*");
    /**
     * Besides the bracketed form, accepts "name -> body" as code2 and any text that starts with a
     * word character and ends in ';' as code3.
     */
    private static final Pattern unformalExpressionPattern = Pattern.compile("\\s*(<(?<kind>:|\\.)\\s*(?<code1>\\S(.*\\S)?)\\s*\\k<kind>>|(?<code2>\\w+\\s*->.*\\S)|(?<code3>\\w.*;))\\s*");
    /**
     * A double-quoted value keeps its inner text verbatim, spaces included. An unquoted one is
     * trimmed, and blank input matches with an empty value2. Text that starts with a quote but has
     * no closing quote, such as "\"abc", matches neither branch.
     */
    private static final Pattern literalPattern = Pattern.compile("\\s*(\"(?<value1>.*)\"|(?<value2>([^\"\\s](.*\\S)*)*))\\s*");

    /**
     * Overload choice follows the static type: toDataItem("<x>") picks the String overload and
     * yields a literal, while an Object holding the same text is parsed here into a reference.
     * Types not listed, such as Float or Short, throw IllegalArgumentException.
     */
    public static DataItem toDataItem(Object value) {

        if (value instanceof DataItem) {
            return (DataItem)value;
        } else if (value instanceof String) {
            return parse((String)value);
        } else if (value instanceof Boolean) {
            return toDataItem(((Boolean)value).booleanValue());
        } else if (value instanceof Long) {
            return toDataItem(((Long) value).longValue());
        } else if (value instanceof Integer) {
            return toDataItem(((Integer) value).intValue());
        } else if (value instanceof Double) {
            return toDataItem(((Double) value).doubleValue());
        } else if (value instanceof Character) {
            return toDataItem(((Character) value).charValue());
        } else if (value instanceof java.util.Date) {
            return toDataItem((java.util.Date)value);
        } else if (value == null) {
            return DataItem.Null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static DataItem toDataItem(String value) {

        return value != null ? new DataLiteral(value) : DataItem.Null;
    }

    public static DataItem toDataItem(boolean value) {

        return value ? Bool.True : Bool.False;
    }

    public static DataItem toDataItem(int value) {

        return new norvivik.data.common.immutable.Integer(value);
    }

    public static DataItem toDataItem(double value) {

        return new norvivik.data.common.immutable.Double(value);
    }

    public static DataItem toDataItem(long value) {

        return new norvivik.data.common.immutable.Long(value);
    }

    public static DataItem toDataItem(char value) {

        return new norvivik.data.common.immutable.Character(value);
    }

    public static DataItem toDataItem(java.util.Date value) {

        return value != null ? new norvivik.data.common.immutable.Date(value) : DataItem.Null;
    }

    /**
     * Null input returns Java null, not DataItem.Null. Examples: " <Doc:a.b> " gives a reference
     * with kind "Doc" and path "a.b"; "<: x -> x :>" gives a function expression with code "x ->
     * x"; "hello" gives a literal.
     */
    public static DataItem parse(String input) {

        if (input == null) {
            return null;
        }
        Matcher referenceMatcher = strictReferencePattern.matcher(input);
        if (referenceMatcher.matches()) {
            return toDataReference(referenceMatcher);
        }
        Matcher expressionMatcher = strictExpressionPattern.matcher(input);
        if (expressionMatcher.matches()) {
            return toDataExpression(expressionMatcher);
        }
        Matcher literalMatcher = literalPattern.matcher(input);
        if (literalMatcher.matches()) {
            return toDataLiteral(literalMatcher);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Checks each wrapper type in turn and returns its Java value; DataValue.Null becomes null.
     * Anything else, such as a map, a reference or a Java null, comes back unchanged.
     */
    public static Object fromDataItem(DataItem value) {

        if (value instanceof DataLiteral) {
            return fromDataItem((DataLiteral)value);
        } else if (value instanceof Bool) {
            return fromDataItem((Bool)value);
        } else if (value instanceof norvivik.data.common.immutable.Long) {
            return fromDataItem((norvivik.data.common.immutable.Long)value);
        } else if (value instanceof norvivik.data.common.immutable.Integer) {
            return fromDataItem((norvivik.data.common.immutable.Integer)value);
        } else if (value instanceof norvivik.data.common.immutable.Double) {
            return fromDataItem((norvivik.data.common.immutable.Double)value);
        } else if (value instanceof norvivik.data.common.immutable.Character) {
            return fromDataItem((norvivik.data.common.immutable.Character)value);
        } else if (value instanceof norvivik.data.common.immutable.Date) {
            return fromDataItem((norvivik.data.common.immutable.Date)value);
        } else if (value == DataValue.Null) {
            return null;
        } else {
            return value;
        }
    }

    public static String fromDataItem(DataLiteral value) {

        return value.getValue();
    }

    public static boolean fromDataItem(Bool value) {

        return value.getBoolean();
    }

    public static int fromDataItem(norvivik.data.common.immutable.Integer value) {

        return value.getInteger();
    }

    public static long fromDataItem(norvivik.data.common.immutable.Long value) {

        return value.getLong();
    }

    public static double fromDataItem(norvivik.data.common.immutable.Double value) {

        return value.getDouble();
    }

    public static char fromDataItem(norvivik.data.common.immutable.Character value) {

        return value.getCharacter();
    }

    public static java.util.Date fromDataItem(norvivik.data.common.immutable.Date value) {

        return value.getDate();
    }

    /**
     * Returns null for null or empty text instead of throwing. Any other text must match the loose
     * reference pattern, as "Doc: x" or "<x>" do.
     */
    public static DataReference toDataReference(String input) {

        if (input == null || input.isEmpty()) {
            return null;
        }
        Matcher referenceMatcher = unformalReferencePattern.matcher(input);
        if (referenceMatcher.matches()) {
            return toDataReference(referenceMatcher);
        }
        throw new IllegalArgumentException();
    }

    /**
     * isFunction comes from the caller and overrides the bracket marker: "<. a.b .>" passed with
     * true still becomes a function expression.
     */
    public static DataExpression toDataExpression(String input, boolean isFunction) {

        if (input == null || input.isEmpty()) {
            return null;
        }
        Matcher expressionMatcher = unformalExpressionPattern.matcher(input);
        if (expressionMatcher.matches()) {
            return toDataExpression(expressionMatcher, isFunction);
        }
        throw new IllegalArgumentException();
    }

    public static DataLiteral toDataLiteral(String input) {

        Matcher literalMatcher = literalPattern.matcher(input);
        if (literalMatcher.matches()) {
            return toDataLiteral(literalMatcher);
        }
        throw new IllegalArgumentException();
    }

    private static DataLiteral toDataLiteral(Matcher literalMatcher) {

        return literalMatcher.group("value1") != null ? new DataLiteral(literalMatcher.group("value1")) : new DataLiteral(literalMatcher.group("value2"));
    }

    private static DataExpression toDataExpression(Matcher expressionMatcher) {

        // The strict pattern allows only ':' or '.' here; ':' marks a function and '.' does not.
        boolean isFunction = !".".equals(expressionMatcher.group("kind"));
        return toDataExpression(expressionMatcher, isFunction);
    }

    private static DataExpression toDataExpression(Matcher expressionMatcher, boolean isFunction) {


        // Exactly one code group is set per match. Strict matches always set code1, so the code2
        // and code3 lookups, which would throw for group names the strict pattern lacks, are
        // reached only by loose matches.
        return expressionMatcher.group("code1") != null
            ? new DataExpression(expressionMatcher.group("code1"), isFunction)
            : expressionMatcher.group("code2") != null
            ? new DataExpression(expressionMatcher.group("code2"), isFunction)
            : new DataExpression(expressionMatcher.group("code3"), isFunction);
    }

    private static DataReference toDataReference(Matcher referenceMatcher) {

        // path1 is set for the bracketed form, where kind1 is null if no kind prefix was given;
        // otherwise the bare form filled kind2 and path2. Strict matches always set path1, so they
        // never reach the second branch.
        return referenceMatcher.group("path1") != null
            ? new DataReference(referenceMatcher.group("kind1"), referenceMatcher.group("path1"))
            : new DataReference(referenceMatcher.group("kind2"), referenceMatcher.group("path2"));
    }
}
