/*
 * Checks the typed value classes that wrap plain data. Id parsing splits a string into qualifier,
 * context, key and version and prints it back. DataValue.createInstance builds instances from a
 * type name, falling back to a plain DataValue for unknown names, and still resolves a type in a
 * class loader where it has not been loaded yet. Copying must keep each value's concrete class.
 */
package norvivik.data.common.immutable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.model.immutable.ProcessModel;

class TypedValuesTest {

    @Test
    void idParsesAndPrintsQualifierContextAndVersion() {
        // Before the colon is the qualifier, order/sales is the context, check is the key and ^2
        // gives the version; toContext prints everything but the qualifier.
        Id id = Id.parse("ProcessStepModel:order/sales/check^2");
        assertEquals("ProcessStepModel", id.getQualifier());
        assertEquals("order/sales", id.getContext());
        assertEquals("check", id.getKey());
        assertEquals("2", id.getVersion());
        assertEquals("ProcessStepModel:order/sales/check^2", id.toString());
        assertEquals("order/sales/check^2", id.toContext());
        assertEquals(new Id("ProcessStepModel", "check", "order/sales", "2"), id);
        // A bare key prints back unchanged, with no qualifier added.
        assertEquals("order", Id.parse("order").toString());
    }

    @Test
    void idParseWithQualifierAddsItOrRefusesAnother() {
        // With a qualifier argument, a bare key gets that qualifier and a matching one is kept,
        // while a different one throws; a third argument fixes the context, so a key with another
        // context throws.
        assertEquals(new Id("Role", "Clerk"), Id.parse("Clerk", "Role"));
        assertEquals(new Id("Role", "Clerk"), Id.parse("Role:Clerk", "Role"));
        assertThrows(IllegalArgumentException.class, () -> Id.parse("User:Clerk", "Role"));
        assertEquals(new Id("Role", "Clerk", "org"), Id.parse("Clerk", "Role", "org"));
        assertThrows(IllegalArgumentException.class, () -> Id.parse("other/Clerk", "Role", "org"));
        // A null string parses to null rather than throwing, while an empty key in the constructor
        // throws.
        assertNull(Id.parse(null, "Role"));
        assertThrows(IllegalArgumentException.class, () -> new Id("Role", ""));
    }

    @Test
    void createsInstancesThroughCreatorOrClassLookup() throws Exception {
        // A known State name yields the very same constant instance, and an unknown name throws.
        assertSame(State.Alive, DataValue.createInstance("State", new DataLiteral("Alive")));
        assertThrows(IllegalArgumentException.class, () -> DataValue.createInstance("State", new DataLiteral("Sleeping")));

        DataValue model = DataValue.createInstance("ProcessModel", new DataMap().set("Name", "Order"));
        assertInstanceOf(ProcessModel.class, model);
        assertEquals("Order", ((ProcessModel) model).getName());

        // An unknown type name does not throw; it falls back to a plain DataValue carrying the
        // name and the raw value.
        DataValue unknown = DataValue.createInstance("Unknown", new DataLiteral("x"));
        assertEquals(new DataValue("Unknown", "x"), unknown);

        // a class loader of its own, in which Bool has not been loaded yet
        try (URLClassLoader fresh = new URLClassLoader(
                new URL[] { DataValue.class.getProtectionDomain().getCodeSource().getLocation() }, ClassLoader.getPlatformClassLoader())) {
            // The parent is the platform loader, so every project class is loaded afresh from the
            // same code location. The call therefore goes through reflection, and the result's
            // class is compared by name, because these classes differ from the ones this test
            // links to.
            Object literal = fresh.loadClass(DataLiteral.class.getName()).getConstructor(String.class).newInstance("true");
            Object bool = fresh.loadClass(DataValue.class.getName()).getMethod("createInstance", String.class, fresh.loadClass(DataItem.class.getName()))
                .invoke(null, "Boolean", literal);
            assertEquals(Bool.class.getName(), bool.getClass().getName());
        }
    }

    @Test
    void copyKeepsEachTypedValuesClassAlsoAfterALong() {
        // A Long is constructed first, so the copies below run after that class is already in use.
        new Long(7L);
        DataValue[] values = {
            new Integer(5), new Long(6L), new Double(1.5), new Character('c'), Bool.True,
            new Date(0L), State.Finished, new Result("Accept"), Id.parse("User:alice") };
        for (DataValue value : values) {
            DataValue copy = value.copy();
            assertEquals(value.getClass(), copy.getClass());
            assertEquals(value, copy);
        }
        // Inside a DataMap a plain int stays a java.lang.Integer after copy, not this package's
        // Integer type.
        assertInstanceOf(java.lang.Integer.class, new DataMap().set("n", 4).copy().get("n"));
    }
}
