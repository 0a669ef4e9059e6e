/*
 * Represents a structured identifier as an "Id" data value backed by a DataMap with a required Key
 * and optional Context, Version and Qualifier entries. Ids come from the public constructors, from
 * a DataMap through the registered creator, or from text through parse, which splits
 * "qualifier:context/key^version" with RegexPattern. toString rebuilds that full form, toContext
 * leaves out the qualifier, and getSegments splits the toContext form on slashes. The two- and
 * three-argument parse overloads fill in or check an expected qualifier and context.
 */
package norvivik.data.common.immutable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;

public class Id extends DataValue {

    static {
        Factory.registerCreator("Id", item -> new Id(item));
    }

    /**
     * Qualifier is the text before a colon, context is one or more slash-separated segments ended
     * by a slash, key may not contain "/" or "^", and version is everything after "^"; e.g.
     * "q:a/b/k^2" gives q, a/b, k, 2.
     */
    public static final Pattern RegexPattern = Pattern.compile("^(?:(?<qualifier>[^:]+):)?(?:(?<context>[^/]+(?:/[^/]+)*)?/)?(?<key>[^/\\^]+)(?:\\^(?<version>.*))?");

    public Id(String key) {
        this(null, key, null, null);
    }

    public Id(String qualifier, String key) {
        this(qualifier, key, null, null);
    }

    public Id(String qualifier, String key, String context) {
        this(qualifier, key, context, null);
    }

    /**
     * super stores Key before it is checked. The optional entries are added only when non-null, so
     * an absent part never gets a DataMap entry.
     */
    public Id(String qualifier, String key, String context, String version) {
        super("Id", new DataMap().set("Key", key));

        if (key == null || key.isEmpty())  {
            throw new IllegalArgumentException("key");
        }

        if (context != null) setValue("Context", context);
        if (version != null) setValue("Version", version);
        if (qualifier != null) setValue("Qualifier", qualifier);
    }

    /**
     * Used by the registered creator: super receives the item first, then the item must be a
     * DataMap whose Key is a non-empty string.
     */
    private Id(DataItem item) {
        super("Id", item);

        if (!(item instanceof DataMap)) {
            throw new IllegalArgumentException("dataItem");
        }

        DataMap data = (DataMap)item;

        String key = (String) data.get("Key");
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("dataItem");
    }

    public String getKey() {
        return getValue("Key");
    }

    public String getContext() {
        return getValue("Context");
    }

    public String getVersion() {
        return getValue("Version");
    }

    public String getQualifier() {
        return getValue("Qualifier");
    }

    /**
     * The last segment is the key plus any "^version" suffix, e.g. "a/b/k^2" splits into a, b and
     * k^2.
     */
    public String[] getSegments() {
        return toContext().split("/");
    }

    /**
     * Unlike toString, this appends "^" for any non-null version, even an empty one, so parsing
     * "k^" gives "k^" here but "k" from toString.
     */
    public String toContext() {
        StringBuilder builder = new StringBuilder();

        if (getContext() != null && !getContext().isEmpty()) {
            builder.append(getContext());
            builder.append("/");
        }

        builder.append(getKey());

        if (getVersion() != null) {
            builder.append("^");
            builder.append(getVersion());
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        String qualifier = getQualifier();
        if (qualifier != null && !qualifier.isEmpty()) {
            builder.append(qualifier);
            builder.append(":");
        }

        String context = getContext();
        if (context != null && !context.isEmpty()) {
            builder.append(context);
            builder.append("/");
        }

        builder.append(getKey());

        String version = getVersion();
        if (version != null && !version.isEmpty()) {
            builder.append("^");
            builder.append(getVersion());
        }

        return builder.toString();
    }

    /**
     * Groups that did not take part in the match come back null, and the constructor skips them;
     * "k^" yields an empty, non-null version.
     */
    public static Id parse(String value) {
        if (value == null)
            return null;

        Matcher matcher = RegexPattern.matcher(value);

        if (!matcher.matches())
            throw new IllegalArgumentException();

        String qualifier = matcher.group("qualifier");
        String version = matcher.group("version");
        String context = matcher.group("context");
        String key =  matcher.group("key");

        return new Id(qualifier, key, context, version);
    }

    /**
     * A missing or empty qualifier is replaced by the given one, and an equal one returns the
     * parsed Id as is. Any other qualifier throws.
     */
    public static Id parse(String value, String qualifier) {
        if (value == null)
            return null;

        Id id = Id.parse(value);

        String qid = id.getQualifier();
        if (qid == null || qid.isEmpty())
            return new Id(qualifier, id.getKey(), id.getContext(), id.getVersion());

        if (qid.equals(qualifier))
            return id;

        throw new IllegalArgumentException();
    }

    /**
     * Qualifier and context must each be absent or equal to the given value. If either is absent,
     * a new Id takes both given values, e.g. "k" with ("q", "a") becomes q:a/k.
     */
    public static Id parse(String value, String qualifier, String context) {
        if (value == null)
            return null;

        Id id = Id.parse(value);

        String qid = id.getQualifier();
        if (qid != null && !qid.isEmpty() && !qid.equals(qualifier))
            throw new IllegalArgumentException();

        String cid = id.getContext();
        if (cid != null && !cid.isEmpty() && !cid.equals(context))
            throw new IllegalArgumentException();

        if (qid == null || qid.isEmpty() || cid == null || cid.isEmpty())
            return new Id(qualifier, id.getKey(), context, id.getVersion());

        return id;
    }
}
