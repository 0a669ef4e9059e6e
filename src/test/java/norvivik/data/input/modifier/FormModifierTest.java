/*
 * Builds a form with one element of each input kind plus a response model, wraps it in an
 * InputRequestModel, and checks that a copy returns every element with its value. It then covers
 * the instance side: a user's InputResponseInstance is attached to an InputRequestInstance that
 * points back at the model. A later modifier on the stored response changes what the request sees.
 */
package norvivik.data.input.modifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import norvivik.data.base.DataList;
import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.Result;
import norvivik.data.common.immutable.State;
import norvivik.data.common.modifier.MapModifier;
import norvivik.data.input.immutable.CheckboxInput;
import norvivik.data.input.immutable.ComplexInput;
import norvivik.data.input.immutable.DateInput;
import norvivik.data.input.immutable.DropdownInput;
import norvivik.data.input.immutable.Form;
import norvivik.data.input.immutable.LinkInput;
import norvivik.data.input.immutable.ListInput;
import norvivik.data.input.immutable.RadioInput;
import norvivik.data.input.immutable.TextInput;
import norvivik.data.instance.immutable.InputRequestInstance;
import norvivik.data.instance.immutable.InputResponseInstance;
import norvivik.data.instance.modifier.InputRequestInstanceModifier;
import norvivik.data.instance.modifier.InputResponseInstanceModifier;
import norvivik.data.model.immutable.InputRequestModel;
import norvivik.data.model.immutable.InputResponseModel;
import norvivik.data.model.modifier.InputRequestModelModifier;
import norvivik.data.model.modifier.InputResponseModelModifier;

class FormModifierTest {

    @Test
    void asksForInput() {
        // One choice list is shared by three inputs; after copy they are compared with it by
        // equality.
        List<String> choice = new List<>(new DataList().add("yes").add("no"));
        // The response model ties the Accept result to a label and one value named approved.
        InputResponseModel approve = new InputResponseModelModifier()
            .setLabel("Approve").setResult(Result.Accept).putValue("approved", "<approved>").getInputResponseModel();
        // Each element is added under its own key, so the copied form is read back by those same
        // keys.
        Form form = new FormModifier()
            .setHeader("Approve the order")
            .addElement("note", new TextInput("none"))
            .addElement("due", new DateInput("01.01.2027"))
            .addElement("link", new LinkInput("http://localhost/order"))
            .addElement("checks", new CheckboxInput(choice))
            .addElement("radio", new RadioInput(choice, "yes"))
            .addElement("dropdown", new DropdownInput(choice))
            .addElement("items", new ListInput(new DataList().add("a"), new TextInput()))
            .addElement("address", new ComplexInput(new DataMap().set("Value", "Main street"), new TextInput()))
            .addInputResponseModel("approve", approve)
            .getForm();
        // setId takes a bare key here; the request's model id checked below shows it becomes an Id
        // with qualifier InputRequestModel.
        InputRequestModel model = new InputRequestModelModifier()
            .setId("approval").setSubject("Order 1").setContent(form).getInputRequestModel();

        // copy returns a base type, so it is cast back; equality must hold across the whole nested
        // form.
        InputRequestModel copy = (InputRequestModel) model.copy();
        assertEquals(model, copy);
        Form copiedForm = (Form) copy.getContent();
        assertEquals("Approve the order", copiedForm.getHeader());
        assertEquals("none", ((TextInput) copiedForm.getElements().get("note")).getValue());
        assertEquals("01.01.2027", ((DateInput) copiedForm.getElements().get("due")).getValue());
        assertEquals(choice, ((CheckboxInput) copiedForm.getElements().get("checks")).getInputChoice());
        // A checkbox given only choices starts with an empty selection, and a dropdown without a
        // default has a null value.
        assertEquals(0, ((CheckboxInput) copiedForm.getElements().get("checks")).getValue().size());
        assertEquals("yes", ((RadioInput) copiedForm.getElements().get("radio")).getValue());
        assertNull(((DropdownInput) copiedForm.getElements().get("dropdown")).getValue());
        assertEquals("a", ((ListInput) copiedForm.getElements().get("items")).getValue().get(0));
        // A ComplexInput keeps its template element and reads its value from the Value entry of
        // the map it was given.
        assertInstanceOf(TextInput.class, ((ComplexInput) copiedForm.getElements().get("address")).getTemplate());
        assertEquals("Main street", ((ComplexInput) copiedForm.getElements().get("address")).getValue());
        InputResponseModel copiedResponse = (InputResponseModel) copiedForm.getInputResponseModels().get("approve");
        assertEquals("Approve", copiedResponse.getLabel());
        assertEquals(Result.Accept, copiedResponse.getResult());

        Id alice = new Id("User", "alice");
        // The response is built first, because addResponse takes the finished instance.
        InputResponseInstance response = new InputResponseInstanceModifier()
            .setId(new Id("InputResponseInstance", "a1")).setResponder(alice).setResult(Result.Accept)
            .putValue("approved", true).getInputResponseInstance();
        InputRequestInstance request = new InputRequestInstanceModifier()
            .setId(new Id("InputRequestInstance", "r1")).setInputRequestModelId(model.getId())
            .setContent(form).addReceiver(alice).addResponse(response).setState(State.Succeeded)
            .getInputRequestInstance();

        assertEquals(alice, request.getReceivers().get(0));
        assertSame(State.Succeeded, request.getState());
        assertEquals(new Id("InputRequestModel", "approval"), request.getInputRequestModelId());
        InputResponseInstance given = request.getInputResponseInstances().get(0);
        assertEquals(alice, given.getResponder());
        assertEquals(true, given.getValues().get("approved"));
        // A new modifier around the response already stored in the request replaces its values.
        // The next assertion reads false through that same reference, so the modifier writes into
        // the object itself and not into a copy.
        new InputResponseInstanceModifier(given).setValues(new MapModifier<Object>().set("approved", false).getMap());
        assertEquals(false, given.getValues().get("approved"));
        // The request's content equals the form it was given.
        assertEquals(form, request.getContent());
    }
}
