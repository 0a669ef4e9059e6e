/*
 * Builds the read-only info objects that describe a process model, an input request and a process
 * trace, then checks that each getter returns what was passed to its constructor. The objects
 * nest: InputRequestInfo holds the ProcessModelInfo built first and an InputRequestInstance made
 * by its modifier. ProcessTrace holds a map of ProcessTraceItem values keyed by a plain string.
 */
package norvivik.data.info;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.State;
import norvivik.data.instance.modifier.InputRequestInstanceModifier;
import norvivik.data.instance.immutable.InputRequestInstance;
import norvivik.data.model.immutable.ProcessStepModel;
import norvivik.data.model.modifier.ProcessStepModelModifier;

class ProcessModelInfoTest {

    @Test
    void infoGivesBackWhatItWasBuiltFrom() {
        Id clerk = new Id("Role", "Clerk");
        // The start roles are given as a List over a DataList, so get(0) returns the Id that was
        // added to it.
        ProcessModelInfo model = new ProcessModelInfo(new Id("ProcessModel", "order"), "Order",
            new List<>(new DataList().add(clerk)), "alice", new Date(0L), "Orders", false);
        Id startRole = model.getStartRoles().get(0);
        assertEquals(clerk, startRole);
        assertEquals(new Date(0L), model.getCreationDate());
        assertFalse(model.getIsComplete());
        assertEquals("Order", model.getName());

        InputRequestInstance request = new InputRequestInstanceModifier().setId(new Id("InputRequestInstance", "r1")).getInputRequestInstance();
        Map<?> metaInfo = new Map<>(new DataMap().set("priority", 1));
        // The request is passed both as its Id and as the instance itself, and the meta info map
        // is later read back by key.
        InputRequestInfo info = new InputRequestInfo(new Id("ProcessUnitInstance", "u1"), "Sales", model, "Clerk",
            State.Pending, true, request.getId(), request, metaInfo);
        // The data type is reported as the string InputRequestInfo.
        assertEquals("InputRequestInfo", info.getDataType());
        assertEquals(model, info.getProcessModelInfo());
        // State constants are compared by identity, so the same instance must come back.
        assertSame(State.Pending, info.getState());
        assertTrue(info.getIsSimulation());
        assertEquals(request, info.getInputRequestInstance());
        assertEquals(1, info.getMetaInfo().get("priority"));

        ProcessStepModel check = new ProcessStepModelModifier().setId("check").getProcessStepModel();
        Id stepId = new Id("ProcessStepInstance", "s1");
        ProcessTraceItem item = new ProcessTraceItem(stepId, check,
            new List<>(new DataList()), new List<>(new DataList().add(new Id("ProcessStepInstance", "s2"))));
        // The trace map is keyed by the plain string s1, not by the full step Id, so lookup uses
        // that string.
        ProcessTrace trace = new ProcessTrace(new Map<>(new DataMap().set("s1", item)));
        ProcessTraceItem traced = trace.getProcessTraceItems().get("s1");
        assertEquals(stepId, traced.getProcessStepId());
        assertEquals(check, traced.getProcessStepModel());
        // An empty predecessor list stays empty, and the successors hold Ids whose key is s2.
        assertTrue(traced.getPredecessorStepIds().isEmpty());
        assertEquals("s2", traced.getSuccessorStepIds().get(0).getKey());
    }
}
