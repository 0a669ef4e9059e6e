/*
 * Resolves a dotted path such as "order.items[2].name" against a tree of maps, lists and wrapping
 * values. Each dot-separated part is a field name with an optional [index]. Every step must land
 * on a map, or on a value wrapping one, and every indexed step on a list; otherwise
 * IllegalArgumentException carrying the path is thrown.
 */
package norvivik.data.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;

public class DataPathEvaluator {

    /**
     * The field is a run without whitespace or brackets, optionally followed by one bracketed
     * decimal index; "items[2]" gives field "items" and index "2".
     */
    private static final Pattern FieldPattern = Pattern.compile("(?<field>[^\\s\\[\\]]+)(\\[(?<index>\\d+)\\]){0,1}");

    public static DataItem getValue(DataItem source, String path) {

        DataItem value = source;
        // String.split drops trailing empty parts, so "a.b." walks only "a" and "b". An empty path
        // still yields one empty part, so the do-while body always runs at least once.
        String[] pathParts = path.split("[\\.]");
        int i = 0;
        do {
            String key = pathParts[i];
            DataMap dataMap;
            if (value instanceof DataMap) {
                dataMap = (DataMap)value;
            } else if (value instanceof DataValue && ((DataValue)value).getDataItem() instanceof DataMap) {
                dataMap = (DataMap)((DataValue)value).getDataItem();
            } else {
                throw new IllegalArgumentException(path);
            }
            Matcher fieldMatcher = FieldPattern.matcher(key);
            // A part that fails the pattern, such as the empty part in "a..b" or one containing a
            // space, is looked up below as a raw key.
            if (fieldMatcher.matches()) {
                String field = fieldMatcher.group("field");
                value = dataMap.getDataItem(field);
                String indexString = fieldMatcher.group("index");
                if (indexString != null) {
                    DataList dataList;
                    if (value instanceof DataList) {
                        dataList = (DataList)value;
                    } else if (value instanceof DataValue && ((DataValue)value).getDataItem() instanceof DataList) {
                        dataList = (DataList)((DataValue)value).getDataItem();
                    } else {
                        throw new IllegalArgumentException(path);
                    }
                    // Only digits reach here, but a run too long for int makes Integer.parseInt
                    // throw NumberFormatException.
                    int index = Integer.parseInt(indexString);
                    // Example: "items[3]" on a three-element list fails this check and throws.
                    if (index >= 0 && index < dataList.size()) {
                        value = dataList.getDataItem(index);
                    } else {
                        throw new IllegalArgumentException(path);
                    }
                }
            } else {
                value = dataMap.getDataItem(key);
            }
            i++;
        } while (i < pathParts.length);

        // After the last part the value is returned as found, whatever its type; only the steps
        // before it are type-checked.
        return value;
    }
}
