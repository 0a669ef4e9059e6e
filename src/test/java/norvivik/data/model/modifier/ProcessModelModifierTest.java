/*
 * Builds process models through their modifiers and checks how ids, functions, the communications
 * interface, authorized roles and meta info come out. A model holds units, a unit holds steps, and
 * a step holds an ordered list of process functions plus named input request models. Keys given to
 * setId become Ids whose context is built from the enclosing model and unit keys. Template strings
 * in function settings are read back as DataExpression or DataReference values, and meta info is
 * read live from the modifier.
 */
package norvivik.data.model.modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import norvivik.data.base.DataExpression;
import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.base.DataReference;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.function.immutable.AeolionFunction;
import norvivik.data.function.immutable.AssignUserFunction;
import norvivik.data.function.immutable.CallFunction;
import norvivik.data.function.immutable.JoinFunction;
import norvivik.data.function.immutable.ProceedFunction;
import norvivik.data.function.immutable.ProcessFunction;
import norvivik.data.function.immutable.ProvideFunction;
import norvivik.data.function.immutable.RequestInputFunction;
import norvivik.data.function.immutable.RequireFunction;
import norvivik.data.function.immutable.WaitFunction;
import norvivik.data.function.modifier.AeolionFunctionModifier;
import norvivik.data.function.modifier.AssignUserFunctionModifier;
import norvivik.data.function.modifier.CallFunctionModifier;
import norvivik.data.function.modifier.JoinFunctionModifier;
import norvivik.data.function.modifier.ProceedFunctionModifier;
import norvivik.data.function.modifier.ProvideFunctionModifier;
import norvivik.data.function.modifier.RequestInputFunctionModifier;
import norvivik.data.function.modifier.RequireFunctionModifier;
import norvivik.data.function.modifier.WaitFunctionModifier;
import norvivik.data.model.immutable.InputRequestModel;
import norvivik.data.model.immutable.ProcessModel;
import norvivik.data.model.immutable.ProcessStepModel;
import norvivik.data.model.immutable.ProcessUnitModel;

class ProcessModelModifierTest {

    /**
     * Shorthand for a require function that asks for one value.
     */
    private static RequireFunction require(String value) {
        return new RequireFunctionModifier().addValue(value).getRequireFunction();
    }

    /**
     * Shorthand for a provide function that sends the value key to the target to under a label.
     */
    private static ProvideFunction provide(String to, String key, String label) {
        return new ProvideFunctionModifier().setTo(to).setValue(key).setLabel(label).getProvideFunction();
    }

    @Test
    void modelsAProcessWithEveryKindOfFunction() {
        // One step holds all nine function kinds in a fixed order; the array checks below rely on
        // that order.
        ProcessStepModel check = new ProcessStepModelModifier()
            .setName("Check")
            .addProcessFunction(new RequireFunctionModifier().addValue("amount").setConvert("<. amount * 2 .>")
                .setConsume(false).setIsAlternative(true).setCondition("<: amount > 10 :>").getRequireFunction())
            .addProcessFunction(provide("Billing", "total", "Total"))
            .addProcessFunction(new ProceedFunctionModifier().setNext("approve").addValue("amount")
                .setCondition("<: amount > 10 :>").getProceedFunction())
            .addProcessFunction(new CallFunctionModifier().setCode("return 1;").addAdditionalLibrary("lib.jar").getCallFunction())
            .addProcessFunction(new JoinFunctionModifier().addStep("a").addStep("b").removeStep("a").getJoinFunction())
            .addProcessFunction(new WaitFunctionModifier().setUntil("<deadline>").getWaitFunction())
            .addProcessFunction(new RequestInputFunctionModifier().setModel("form").getRequestInputFunction())
            .addProcessFunction(new AssignUserFunctionModifier().setUserId("alice").getAssignUserFunction())
            .addProcessFunction(new AeolionFunctionModifier().setAlnFunctionType("AlnCreatePost").addParameter("PostContent").getAeolionFunction())
            .setInputRequestModel("form", new InputRequestModelModifier().setSubject("Approve?").getInputRequestModel())
            .getProcessStepModel();
        ProcessUnitModel sales = new ProcessUnitModelModifier().setName("Sales").setStartProcessStep("check")
            .setProcessStepModel("check", check).getProcessUnitModel();
        // setId is called last, after the unit is attached. The nested ids checked below still
        // carry the contexts order, order/sales and order/sales/check, so setting the model id
        // reaches them.
        ProcessModel model = new ProcessModelModifier().setDescription("Orders").setProcessUnitModel("sales", sales)
            .setId("order").getProcessModel();

        assertEquals(new Id("ProcessModel", "order"), model.getId());
        // Without setName, the model name follows the key order.
        assertEquals("order", model.getName());
        assertEquals(new Id("ProcessUnitModel", "sales", "order"), sales.getId());
        assertEquals(new Id("ProcessStepModel", "check", "order/sales"), check.getId());
        InputRequestModel form = check.getInputRequestModels().get("form");
        assertEquals(new Id("InputRequestModel", "form", "order/sales/check"), form.getId());
        assertEquals("Approve?", form.getSubject());
        assertEquals("check", model.getProcessUnitModels().get("sales").getStartProcessStep());

        // toArray with a class gives a typed array, so each function can be cast by its position.
        ProcessFunction[] functions = check.getProcessFunctions().toArray(ProcessFunction.class);
        RequireFunction requireFunction = (RequireFunction) functions[0];
        assertEquals("amount", requireFunction.getValues().get(0));
        assertEquals(new DataExpression("amount * 2", false), requireFunction.getConvert());
        assertFalse(requireFunction.getConsume());
        assertTrue(requireFunction.getIsAlternative());
        // A plain key, or a key in angle brackets as for the wait function, becomes a
        // DataReference with an empty first part and that key; the proceed and Aeolion values are
        // read back the same way.
        assertEquals(new DataReference("", "total"), ((ProvideFunction) functions[1]).getValue());
        ProceedFunction proceed = (ProceedFunction) functions[2];
        assertEquals("approve", proceed.getNext());
        assertEquals(new DataExpression("amount > 10", true), proceed.getCondition());
        assertEquals(new DataReference("", "amount"), proceed.getValues().get("amount"));
        assertEquals(new DataExpression("return 1;", false), ((CallFunction) functions[3]).getCode());
        assertEquals("lib.jar", ((CallFunction) functions[3]).getRequiredLibraries().get(0));
        assertEquals(1, ((JoinFunction) functions[4]).getStepIds().size());
        assertEquals(new DataReference("", "deadline"), ((WaitFunction) functions[5]).getUntil());
        assertEquals("form", ((RequestInputFunction) functions[6]).getModel());
        assertEquals("alice", ((AssignUserFunction) functions[7]).getUserId());
        assertEquals(new DataReference("", "PostContent"), ((AeolionFunction) functions[8]).getParameters().getDataItem("PostContent"));
        // hasFunctionOfType finds the wait function among the step's functions.
        assertTrue(check.hasFunctionOfType(WaitFunction.class));

        // The copy must keep concrete classes for steps, functions and input request models, not
        // just equal data.
        ProcessModel copy = (ProcessModel) model.copy();
        assertEquals(model, copy);
        ProcessStepModel copiedStep = copy.getProcessUnitModels().get("sales").getProcessStepModels().get("check");
        assertInstanceOf(ProcessStepModel.class, copiedStep);
        assertInstanceOf(AeolionFunction.class, copiedStep.getProcessFunctions().get(8));
        assertInstanceOf(InputRequestModel.class, copiedStep.getInputRequestModels().get("form"));
    }

    @Test
    void communicationsInterfaceFollowsTheSteps() {
        ProcessStepModel check = new ProcessStepModelModifier()
            .addProcessFunction(require("amount"))
            .addProcessFunction(provide("Billing", "total", "Total"))
            .getProcessStepModel();
        ProcessStepModel tax = new ProcessStepModelModifier().addProcessFunction(provide("Billing", "vat", "VAT")).getProcessStepModel();
        // Both steps provide values to Billing, but only check requires one.
        ProcessUnitModelModifier unit = new ProcessUnitModelModifier().setId("sales")
            .setProcessStepModel("check", check)
            .setProcessStepModel("tax", tax);

        // RequiredValues is keyed by the step's full Id string and ProvidedValues by target, each
        // provided entry holding Key and Label, as in total and Total followed by vat and VAT.
        DataMap communications = (DataMap) unit.getProcessUnitModel().getCommunicationsInterface().getDataItem();
        DataList required = communications.getDataMap("RequiredValues").getDataList(check.getId().toString());
        DataList billing = communications.getDataMap("ProvidedValues").getDataList("Billing");
        assertEquals(new DataList().add("amount"), required);
        assertEquals(new DataList()
            .add(new DataMap().set("Key", "total").set("Label", "Total"))
            .add(new DataMap().set("Key", "vat").set("Label", "VAT")), billing);

        // The lists fetched before the removal change in place: the required list empties, and
        // billing keeps only the tax step's vat entry.
        unit.removeProcessStepModel("check");
        assertEquals(0, required.size());
        assertEquals(new DataList().add(new DataMap().set("Key", "vat").set("Label", "VAT")), billing);
    }

    @Test
    void setIdRefusesAnotherQualifier() {
        assertThrows(IllegalArgumentException.class, () -> new ProcessModelModifier().setId("Role:order"));
        assertThrows(IllegalArgumentException.class, () -> new ProcessUnitModelModifier().setId(new Id("ProcessModel", "sales")));
        assertThrows(IllegalArgumentException.class, () -> new ProcessStepModelModifier().setId("User:check"));
        // A null Id is refused too; the cast selects the Id overload of setId.
        assertThrows(IllegalArgumentException.class, () -> new InputRequestModelModifier().setId((Id) null));
    }

    @Test
    void addsAndRemovesAuthorizedRoles() {
        // A bare key and one with the Role qualifier both become Role Ids, so Role:Clerk removes
        // the entry added as Clerk and leaves one.
        ProcessModelModifier model = new ProcessModelModifier().addAuthorizedStartRole("Clerk").addAuthorizedStartRole("Role:Boss");
        assertTrue(model.getProcessModel().getAuthorizedStartRoles().contains(new Id("Role", "Boss")));
        model.removeAuthorizedStartRole("Role:Clerk");
        assertEquals(1, model.getProcessModel().getAuthorizedStartRoles().size());

        ProcessUnitModelModifier unit = new ProcessUnitModelModifier().addAuthorizedRole("Clerk");
        assertTrue(unit.getProcessUnitModel().getAuthorizedRoles().contains(new Id("Role", "Clerk")));
        unit.removeAuthorizedRole("Clerk");
        assertTrue(unit.getProcessUnitModel().getAuthorizedRoles().isEmpty());
    }

    @Test
    void metaInfoReadThroughTheModelFollowsItsModifier() {
        ProcessModelModifier model = new ProcessModelModifier();
        // The meta info map is taken before setMetaInfo yet shows the new entry, so it reads the
        // modifier's data rather than a snapshot; clearMetaInfo then empties it.
        Map<?> metaInfo = model.getProcessModel().getMetaInfo();
        model.setMetaInfo("owner", "alice");
        assertEquals("alice", metaInfo.get("owner"));
        model.clearMetaInfo();
        assertEquals(0, model.getProcessModel().getMetaInfo().size());
    }
}
