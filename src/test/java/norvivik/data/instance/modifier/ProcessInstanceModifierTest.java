/*
 * Exercises the modifiers that build a running process, where a step instance sits in a unit
 * instance and the unit sits in a process instance, each keyed by a string. Copies must not share
 * nested data, and provided values queue per key first in first out. Required values are removed
 * by matching sender, consume flag and options. Input request receivers and responders are kept
 * per request key, and each setId refuses an Id of another qualifier or null.
 */
package norvivik.data.instance.modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.State;
import norvivik.data.instance.immutable.ProcessInstance;
import norvivik.data.instance.immutable.ProcessStepInstance;
import norvivik.data.instance.immutable.ProcessUnitInstance;

class ProcessInstanceModifierTest {

    private static final Id Alice = new Id("User", "alice");
    private static final Id Bob = new Id("User", "bob");

    @Test
    void tracksARunningProcess() {
        // The step modifier is kept in a variable so it can be changed after the process is built,
        // to show the copy does not follow.
        ProcessStepInstanceModifier step = new ProcessStepInstanceModifier()
            .setId(new Id("ProcessStepInstance", "s1"))
            .setProcessStepModelId(Id.parse("ProcessStepModel:order/sales/check"))
            .setFunctionIndex(2)
            .setState(State.Alive)
            .setLocals("amount", 25);
        // Non-exec mode is set in a separate call; the copied step must still report it active.
        step.setNonExecMode(true);
        ProcessUnitInstanceModifier unit = new ProcessUnitInstanceModifier()
            .setId(new Id("ProcessUnitInstance", "u1"))
            .setAssignedUserId(Alice)
            .setProcessStepInstance("s1", step.getProcessStepInstance());
        ProcessInstance process = new ProcessInstanceModifier()
            .setId(new Id("ProcessInstance", "p1"))
            .setProcessModelId(new Id("ProcessModel", "order"))
            .setInitiator(Alice)
            .setIsSimulation(true)
            .setState(State.Alive)
            .setProcessUnitInstance("u1", unit.getProcessUnitInstance())
            .getProcessInstance();

        // The copy is walked through unit u1 and step s1 to check each nested field survived.
        ProcessInstance copy = (ProcessInstance) process.copy();
        assertEquals(process, copy);
        assertTrue(copy.getIsSimulation());
        assertSame(State.Alive, process.getState());
        ProcessUnitInstance copiedUnit = copy.getProcessUnitInstances().get("u1");
        assertEquals(Alice, copiedUnit.getAssignedUserId());
        ProcessStepInstance copiedStep = copiedUnit.getProcessStepInstances().get("s1");
        assertEquals(2, copiedStep.getFunctionIndex());
        assertEquals(25, copiedStep.getLocals().get("amount"));
        assertTrue(copiedStep.isNonExecModeActive());
        assertEquals("check", copiedStep.getProcessStepModelId().getKey());

        // Removing the local and moving the function index on the original step leaves the copied
        // step at 2, so the copy did not share the step's data.
        step.removeLocals("amount").setFunctionIndex(3);
        assertEquals(0, step.getProcessStepInstance().getLocals().size());
        assertEquals(2, copiedStep.getFunctionIndex());
    }

    @Test
    void providedValuesQueuePerKeyFirstInFirstOut() {
        ProcessUnitInstanceModifier unit = new ProcessUnitInstanceModifier()
            .addProvidedValue("amount", 1)
            .addProvidedValue("amount", 2)
            .addProvidedValue("total", 9);
        // The instance is fetched once, before the removals, and still shows their effect, so it
        // reads the modifier's live data.
        ProcessUnitInstance instance = unit.getProcessUnitInstance();

        // Each key holds a list and removal takes its head, so amount yields 1 and then 2. The key
        // disappears once its list is empty, while total is untouched.
        assertEquals(1, instance.getProvidedValues().get("amount").get(0));
        unit.removeProvidedValue("amount");
        assertEquals(2, instance.getProvidedValues().get("amount").get(0));
        unit.removeProvidedValue("amount");
        assertFalse(instance.getProvidedValues().containsKey("amount"));
        assertTrue(instance.getProvidedValues().containsKey("total"));
    }

    @Test
    void requiredValuesAreRemovedBySenderConsumeAndOptions() {
        List<String> options = new List<>(new DataList().add("amount").add("sum"));
        ProcessUnitInstanceModifier unit = new ProcessUnitInstanceModifier()
            .addRequiredValue("amount", Alice)
            .addRequiredValue("amount", Bob, false, options);
        ProcessUnitInstance instance = unit.getProcessUnitInstance();
        assertEquals(2, instance.getRequiredValues().get("amount").size());

        // Neither call matches: Bob was added with consume false, and Alice's entry does not match
        // consume true with only sum as option, so both entries stay.
        unit.removeRequiredValue("amount", Bob, true, options);
        unit.removeRequiredValue("amount", Alice, true, new List<>(new DataList().add("sum")));
        assertEquals(2, instance.getRequiredValues().get("amount").size());

        // This call matches Bob's entry exactly, leaving Alice's, which is read back through its
        // Sender field. Then consume true with option amount matches Alice's entry, and the
        // emptied key is dropped.
        unit.removeRequiredValue("amount", Bob, false, new List<>(new DataList().add("amount").add("sum")));
        assertEquals(Alice, instance.getRequiredValues().get("amount").get(0).get("Sender"));
        unit.removeRequiredValue("amount", Alice, true, new List<>(new DataList().add("amount")));
        assertFalse(instance.getRequiredValues().containsKey("amount"));
    }

    @Test
    void inputRequestReceiversAndRespondersAreAddedAndRemoved() {
        Id request = new Id("InputRequestInstance", "r1");
        ProcessUnitInstanceModifier unit = new ProcessUnitInstanceModifier()
            .addInputRequestReceiver(request, Alice)
            .addInputRequestReceiver(request, Bob)
            .addInputRequestResponder(request, Bob);
        // The raw DataMap behind the instance is read once, and later changes made by the modifier
        // are seen through it.
        DataMap properties = (DataMap) unit.getProcessUnitInstance().getDataItem();

        assertEquals(new DataList().add(Alice).add(Bob), properties.getDataMap("InputRequestReceivers").getDataList("r1"));
        unit.removeInputRequestReceiver(request, Alice).removeInputRequestResponder(request, Bob);
        // Removing Alice leaves Bob as the only receiver. Removing the only responder drops the r1
        // list, and removing it again throws.
        assertEquals(new DataList().add(Bob), properties.getDataMap("InputRequestReceivers").getDataList("r1"));
        assertNull(properties.getDataMap("InputRequestResponders").getDataList("r1"));
        assertThrows(IllegalArgumentException.class, () -> unit.removeInputRequestResponder(request, Bob));
    }

    @Test
    void setIdRefusesAnotherQualifier() {
        Id id = new Id("ProcessModel", "x");
        assertThrows(IllegalArgumentException.class, () -> new ProcessInstanceModifier().setId(id));
        assertThrows(IllegalArgumentException.class, () -> new ProcessUnitInstanceModifier().setId(id));
        assertThrows(IllegalArgumentException.class, () -> new ProcessStepInstanceModifier().setId(id));
        assertThrows(IllegalArgumentException.class, () -> new InputRequestInstanceModifier().setId(id));
        // A null id is refused as well.
        assertThrows(IllegalArgumentException.class, () -> new InputResponseInstanceModifier().setId(null));
    }
}
