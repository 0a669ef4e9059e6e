/*
 * Exercises DataMap and DataList as nested, ordered containers. A shared fixture builds a map
 * holding a string, an int, a boolean and a nested map whose list holds two small maps. The tests
 * read that fixture by key, by position and by dotted path with [index] steps. They also search
 * and remove through a predicate, make an independent copy, and check which malformed paths throw
 * and which just return null.
 */
package norvivik.data.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DataMapTest {

    /**
     * Built fresh on each call, so a test that mutates its map cannot affect another.
     */
    private static DataMap nested() {
        return new DataMap()
            .set("a", "text")
            .set("b", 4)
            .set("c", true)
            .set("d", new DataMap()
                .set("e", new DataList()
                    .add(new DataMap().set("f", 1.5))
                    .add(new DataMap().set("f", 'x'))));
    }

    @Test
    void holdsNestedDataAndReadsItByPath() {
        DataMap map = nested();

        assertEquals("text", map.get("a"));
        assertEquals(4, map.<Integer>get("b"));
        assertEquals(true, map.get("c"));
        // The path d.e[0].f steps through key d, key e, list index 0 and then key f, reaching 1.5.
        assertEquals(1.5, map.<Double>get("d.e[0].f"));
        assertEquals('x', map.<Character>get("d.e[1].f"));
        // Positional reads follow insertion order: index 1 is entry b, holding 4, and index 3 is
        // key d; the value 4 is likewise found at index 1.
        assertEquals(4, map.<Integer>get(1));
        assertEquals("d", map.getKey(3));
        assertEquals(1, map.indexOfValue(4));
    }

    @Test
    void findsAndRemovesByFinder() {
        DataMap map = nested();
        // The predicate is tested against values, and the key of the matching entry is returned.
        assertEquals("b", map.<Object>getKey(v -> Integer.valueOf(4).equals(v)));
        map.<Object>remove(v -> "text".equals(v));
        assertFalse(map.containsKey("a"));
        // Four entries minus the removed a leaves three.
        assertEquals(3, map.size());

        DataList list = new DataList().add("x").add(2).add("y");
        assertEquals(2, list.<Object>indexOf(v -> "y".equals(v)));
        assertEquals("y", list.<Object>get(v -> "y".equals(v)));
        list.<Object>remove(v -> Integer.valueOf(2).equals(v));
        assertEquals(2, list.size());
        assertTrue(list.contains("y"));
        assertFalse(list.contains(2));
    }

    @Test
    void copyIsEqualAndIndependent() {
        DataMap map = nested();
        DataMap copy = map.copy();
        assertEquals(map, copy);

        // Changing a leaf two levels down in the copy must leave the original's 1.5, so the copy
        // does not share nested maps or lists.
        copy.getDataMap("d").getDataList("e").getDataMap(0).set("f", 2.5);
        copy.set("a", "other");
        assertNotEquals(map, copy);
        assertEquals(1.5, map.<Double>get("d.e[0].f"));
        assertEquals("text", map.get("a"));
    }

    @Test
    void pathToMissingIndexOrThroughPlainValueThrows() {
        DataMap map = nested();
        // Index 2 is past the two-element list, a is a string with no index and b is an int with
        // no keys, so all three throw; a missing key under a map only yields null.
        assertThrows(IllegalArgumentException.class, () -> map.get("d.e[2].f"));
        assertThrows(IllegalArgumentException.class, () -> map.get("a[0]"));
        assertThrows(IllegalArgumentException.class, () -> map.get("b.x"));
        assertNull(map.get("d.missing"));
        // An empty key is refused when setting.
        assertThrows(IllegalArgumentException.class, () -> map.set("", 1));
    }
}
