/*
 * Parses and holds a reference made of an optional kind and a path, written as '<kind:path>',
 * '<path>' or 'kind:path'. Both constructors turn a missing kind into an empty string, and
 * toString writes the bracketed form. The path is split into parts on '/' and '.' only when first
 * needed, and equality and hashing use kind and path.
 */
package norvivik.data.base;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataReference implements DataItem {

    /**
     * The first alternative needs angle brackets and makes the kind optional; the second has no
     * brackets and requires the kind. For example ' <user:a/b> ' yields kind 'user' and path
     * 'a/b', '<a.b>' yields an empty kind and path 'a.b', and 'x:y' yields kind 'x' and path 'y'.
     */
    public static final Pattern regexPattern;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append("\\s*");                                                  //[0]
        sb.append("(");                                                     //[0][1]
        sb.append("<\\s*");                                                 //[0][1]
        sb.append("((?<kind1>\\w+)\\s*:){0,1}\\s*");                        //[0][1][2][3]
        sb.append("(?<path1>[^:\\s]\\S*)\\s*");                             //[0][1][4]
        sb.append(">");                                                     //[0][1]
        sb.append("|");                                                     //[0][1]
        sb.append("(?<kind2>\\w+)\\s*:\\s*");                               //[0][1][5]
        sb.append("(?<path2>[^:\\s]\\S*)");                                 //[0][1][6]
        sb.append(")\\s*");                                                 //[0][1]
        regexPattern = Pattern.compile(sb.toString());
    }

    private final String kind;
    private final String path;
    /**
     * Cached result of splitting path. It is filled on first use, so a copy starts without it and
     * recomputes it.
     */
    private transient String[] parts;

    //<editor-fold desc="Ctor...">
    public DataReference(String source) {
        Matcher regexMatcher = regexPattern.matcher(source);
        // matches requires the whole string, apart from surrounding whitespace, to fit one of the
        // two forms.
        if (!regexMatcher.matches()) throw new IllegalArgumentException();
        // path1 is set only when the bracketed form matched; otherwise the unbracketed form
        // matched and kind2 and path2 hold the values.
        if (regexMatcher.group("path1") != null) {
            this.kind = replaceNull(regexMatcher.group("kind1"));
            this.path = regexMatcher.group("path1");
        } else {
            this.kind = replaceNull(regexMatcher.group("kind2"));
            this.path = regexMatcher.group("path2");
        }
    }

    public DataReference(String kind, String path) {
        if (path == null) throw new IllegalArgumentException();
        this.kind = replaceNull(kind);
        this.path = path;
    }

    private static String replaceNull(String source) {
        return source != null ? source : "";
    }
    //</editor-fold>

    //<editor-fold desc="Small methods...">
    public String getPath() {
        return this.path;
    }

    public String getKind() {
        return this.kind;
    }

    public String getPart(int index) {
        String[] parts = this.getParts();
        if (index < 0 || index >= parts.length) throw new ArrayIndexOutOfBoundsException();
        return parts[index];
    }

    private String[] getParts() {
        if (this.parts == null) {
            // String.split drops trailing empty strings but keeps leading ones, so 'a/b.c' gives
            // [a, b, c] and '/a' gives ['', a].
            this.parts = this.path.split("[/\\.]");
        }
        return this.parts;
    }

    private static String trim(String path) {
        StringBuilder sb = new StringBuilder(path);
        if (path.endsWith("/")) sb.delete(sb.length() - 1, sb.length());
        if (path.startsWith("/")) sb.delete(0, 1);
        return sb.toString();
    }
    //</editor-fold>

    //<editor-fold desc="Overrides: Equals, HashCode, ToString...">
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;

        DataReference that = (DataReference) o;

        if (this.kind != null ? !this.kind.equals(that.kind) : that.kind != null) return false;
        if (this.path != null ? !this.path.equals(that.path) : that.path != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.path != null ? this.path.hashCode() : 0;
        result = 31 * result + (this.kind != null ? this.kind.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Kind 'x' with path 'y' prints as '<x:y>', and an empty kind prints as '<y>'.
        return this.kind.isEmpty() ? String.format("<%s>", this.path) : String.format("<%s:%s>", this.kind, this.path);
    }
    //</editor-fold>

    //<editor-fold desc="Interface: DataItem...">
    @Override
    public DataReference copy() {
        // Uses the two-argument constructor, so the copy has the same kind and path and an empty
        // parts cache.
        return new DataReference(this.kind, this.path);
    }
    //</editor-fold>
}
