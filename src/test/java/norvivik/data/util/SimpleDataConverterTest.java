/*
 * Tests how SimpleDataConverter turns text into data items. parse chooses a reference, expression
 * or literal from the markers around the trimmed text. The toDataReference, toDataExpression and
 * toDataLiteral methods accept looser forms and throw IllegalArgumentException on text they cannot
 * read. Each item's toString output must parse back to an equal item.
 */
package norvivik.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataItem;
import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataReference;

class SimpleDataConverterTest {

    @Test
    void parsesReferencesExpressionsAndLiterals() {
        // Spaces inside the angle brackets and around the colon are dropped, and with no colon
        // (next line) the first part becomes the empty string.
        assertEquals(new DataReference("Process", "order.amount"), SimpleDataConverter.parse(" < Process : order.amount > "));
        assertEquals(new DataReference("", "amount"), SimpleDataConverter.parse("<amount>"));

        DataItem function = SimpleDataConverter.parse("<: amount > 10 :>");
        DataItem value = SimpleDataConverter.parse("<. amount > 10 .>");
        // The "<:" and ":>" markers give the flag true and "<." and ".>" give false; the flag
        // takes part in equality, so the two items differ.
        assertEquals(new DataExpression("amount > 10", true), function);
        assertEquals(new DataExpression("amount > 10", false), value);
        assertNotEquals(function, value);
        assertEquals(new DataExpression("a", false), SimpleDataConverter.parse("<.a.>"));

        // Surrounding quotes make the inner text a literal even when it has reference markers.
        assertEquals(new DataLiteral("<x>"), SimpleDataConverter.parse("\"<x>\""));
        assertEquals(new DataLiteral("plain text"), SimpleDataConverter.parse("  plain text "));
        // Empty input gives an empty literal, whereas toDataReference("") gives null.
        assertEquals(new DataLiteral(""), SimpleDataConverter.parse(""));
    }

    @Test
    void readsInformalForms() {
        assertEquals(new DataReference("Unit", "total"), SimpleDataConverter.toDataReference("Unit: total"));
        assertEquals(new DataReference("", "total"), SimpleDataConverter.toDataReference("<total>"));
        assertNull(SimpleDataConverter.toDataReference(""));
        assertThrows(IllegalArgumentException.class, () -> SimpleDataConverter.toDataReference("no reference"));

        assertEquals(new DataExpression("amount > 10", true), SimpleDataConverter.toDataExpression("<: amount > 10 :>", true));
        assertEquals(new DataExpression("amount * 2", false), SimpleDataConverter.toDataExpression("<. amount * 2 .>", false));
        // Bare text without markers is accepted here, yet plain "amount" is rejected below.
        assertEquals(new DataExpression("x -> x * 2", true), SimpleDataConverter.toDataExpression("x -> x * 2", true));
        assertEquals(new DataExpression("return 1;", false), SimpleDataConverter.toDataExpression("return 1;", false));
        assertNull(SimpleDataConverter.toDataExpression(null, true));
        assertThrows(IllegalArgumentException.class, () -> SimpleDataConverter.toDataExpression("amount", true));

        // Only the outermost pair of quotes is removed, so the inner quotes stay.
        assertEquals(new DataLiteral("a \"b\""), SimpleDataConverter.toDataLiteral("\"a \"b\"\""));
    }

    @Test
    void anUnclosedExpressionIsReadAtOnce() {
        // The opening marker has no closing one, followed by forty repeated tokens.
        String unclosed = "<: " + "a ".repeat(40);
        // The time limit fails the test if an unclosed expression is read slowly; parse must fall
        // back to a literal of the trimmed text.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            assertEquals(new DataLiteral(unclosed.trim()), SimpleDataConverter.parse(unclosed));
            assertThrows(IllegalArgumentException.class, () -> SimpleDataConverter.toDataExpression(unclosed, true));
        });
    }

    @Test
    void parseReadsBackWhatToStringGives() {
        for (DataItem item : new DataItem[] {
                new DataLiteral("<x>"), new DataLiteral("a: b"), new DataLiteral(""),
                new DataExpression("x -> x * 2", true), new DataExpression("a.b", false),
                new DataReference("Unit", "a/b") }) {
            // The items include texts with markers or a colon, such as "<x>" and "a: b", so
            // toString must render them in a form that parses back as literals.
            assertEquals(item, SimpleDataConverter.parse(item.toString()));
            assertEquals(item, item.copy());
        }
    }
}
