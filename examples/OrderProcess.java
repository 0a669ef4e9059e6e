/*
 * Assembles a two-step order process model with fluent modifier builders, prints the ids and
 * functions of its parts, then builds and prints a start message carrying an amount argument.
 * Steps are built first, then placed in a unit under string keys, and the unit goes into the
 * model, so each inner model exists before the outer one takes it.
 */
import norvivik.data.common.immutable.Id;
import norvivik.data.common.modifier.MapModifier;
import norvivik.data.function.immutable.ProcessFunction;
import norvivik.data.function.modifier.ProceedFunctionModifier;
import norvivik.data.function.modifier.ProvideFunctionModifier;
import norvivik.data.function.modifier.RequireFunctionModifier;
import norvivik.data.message.process.immutable.StartMessage;
import norvivik.data.model.immutable.ProcessModel;
import norvivik.data.model.immutable.ProcessStepModel;
import norvivik.data.model.immutable.ProcessUnitModel;
import norvivik.data.model.modifier.ProcessModelModifier;
import norvivik.data.model.modifier.ProcessStepModelModifier;
import norvivik.data.model.modifier.ProcessUnitModelModifier;

/**
 * Builds a small order process model and a message that starts it.
 */
public class OrderProcess {

    public static void main(String[] args) {
        // The check step requires an amount value, provides a total labelled Total to Billing, and
        // proceeds to the step keyed ship under a condition written in the same <: ... :> form
        // that DataExpression prints for function expressions.
        ProcessStepModel check = new ProcessStepModelModifier()
            .setName("Check order")
            .addProcessFunction(new RequireFunctionModifier().addValue("amount").getRequireFunction())
            .addProcessFunction(new ProvideFunctionModifier().setTo("Billing").setValue("total", "<amount>").setLabel("Total").getProvideFunction())
            .addProcessFunction(new ProceedFunctionModifier().setNext("ship").setCondition("<: amount > 10 :>").getProceedFunction())
            .getProcessStepModel();
        ProcessStepModel ship = new ProcessStepModelModifier().setName("Ship order").getProcessStepModel();

        // The start step named here and the next step named in check use the same keys, check and
        // ship, under which the two step models are registered below.
        ProcessUnitModel sales = new ProcessUnitModelModifier()
            .setName("Sales")
            .setStartProcessStep("check")
            .setProcessStepModel("check", check)
            .setProcessStepModel("ship", ship)
            .getProcessUnitModel();

        ProcessModel model = new ProcessModelModifier()
            .setName("Order")
            .setProcessUnitModel("sales", sales)
            .setId("order")
            .getProcessModel();

        System.out.println("Model: " + model.getId());
        System.out.println("Unit:  " + sales.getId());
        System.out.println("Step:  " + check.getId());
        // Each function is printed through its own toString, indented under its step.
        for (ProcessFunction function : check.getProcessFunctions()) {
            System.out.println("  " + function);
        }
        System.out.println("Step:  " + ship.getId());

        // The argument amount 25 is above the threshold of 10 in the check step's condition.
        StartMessage start = new StartMessage(Id.parse("alice", "User"), new MapModifier<Object>().set("amount", 25).getMap());
        System.out.println("StartMessage from " + start.origin() + " with arguments " + start.getArguments());
    }
}
