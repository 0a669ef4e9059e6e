/*
 * Checks message objects exchanged around process units: each keeps its sender and content,
 * reports the descriptor id as its origin, and comes back equal after Java serialization. A helper
 * writes a value to an in-memory object stream and reads it back. A start message, a proceed
 * message, a success message wrapping the start message, and messages carrying process ids are
 * then built and checked.
 */
package norvivik.data.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import at.jku.ce.aeolion.projects.api.NorviVikDescriptor;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.modifier.MapModifier;
import norvivik.data.instance.modifier.ProcessInstanceModifier;
import norvivik.data.message.process.immutable.ProceedMessage;
import norvivik.data.message.process.immutable.ProcessFinishedMessage;
import norvivik.data.message.process.immutable.StartMessage;
import norvivik.data.message.user.immutable.ConnectClientMessage;
import norvivik.data.message.user.immutable.GetAssociatedProcessUnitsMessage;

class MessageTest {

    private static final Id Sender = new Id("ProcessUnitInstance", "u1");

    @SuppressWarnings("unchecked")
    private static <T> T serializeAndRead(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The output stream is closed before reading, so all its buffered bytes reach the array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    @Test
    void messagesCarryTheirContentAndSurviveSerialization() throws Exception {
        StartMessage start = new StartMessage(Sender, new MapModifier<Object>().set("amount", 25).getMap());
        assertEquals(NorviVikDescriptor.id(), start.origin());
        assertEquals(25, start.getArguments().get("amount"));
        // Without a previous step, the start message holds an Id whose key is NONE.
        assertEquals("NONE", start.getPrevProcessStepModelId().getKey());

        StartMessage read = serializeAndRead(start);
        assertEquals(start, read);
        assertEquals(start.getArguments(), read.getArguments());
        assertEquals(Sender, read.getSender());
        assertEquals(start.getPrevProcessStepModelId(), read.getPrevProcessStepModelId());
        // A start message built without arguments differs from one with, so the arguments count in
        // equality.
        assertNotEquals(start, new StartMessage(Sender));

        // getProcessStepModelId returns the string argument ship, not the Id passed before it;
        // with no arguments map given, the arguments are empty.
        ProceedMessage proceed = new ProceedMessage(Sender, new Id("ProcessStepModel", "check"), "ship", "Billing", true);
        assertEquals("ship", proceed.getProcessStepModelId());
        assertEquals("Billing", proceed.getTargetProcessUnitKey());
        assertTrue(proceed.isNonExecToken());
        assertEquals(0, proceed.getArguments().size());
        assertEquals(NorviVikDescriptor.id(), proceed.origin());
        assertEquals(Sender, new ConnectClientMessage(Sender).getSender());

        // The success message wraps the start message with a result and a notification. After
        // serialization the wrapped message still equals the original, and the result reads back
        // as an Integer.
        SuccessMessage success = serializeAndRead(new SuccessMessage(Sender, start, 42, "done"));
        assertEquals(42, success.<Integer>getResult());
        assertEquals("done", success.getNotification());
        assertEquals(start, success.getOriginalMessage());
    }

    @Test
    void finishedAndAssociatedUnitMessagesGiveTheirIds() {
        ProcessFinishedMessage finished = new ProcessFinishedMessage(Sender, "ProcessInstance:p1",
            new ProcessInstanceModifier().setId(new Id("ProcessInstance", "p1")).getProcessInstance());
        assertEquals(new Id("ProcessInstance", "p1"), finished.getProcessInstanceId());
        assertEquals(finished.getProcessInstanceId(), finished.getProcessInstance().getId());

        GetAssociatedProcessUnitsMessage associated = new GetAssociatedProcessUnitsMessage(
            Sender, new Id("ProcessModel", "order"), new Id("ProcessInstance", "p1"));
        assertEquals(new Id("ProcessModel", "order"), associated.getProcessModelId());
        assertEquals(new Id("ProcessInstance", "p1"), associated.getProcessInstanceId());
    }
}
