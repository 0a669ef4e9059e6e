/*
 * Builds or edits a Form through chained calls: each setter writes into the DataMap given to or
 * taken from the form and returns the modifier itself. The no-argument constructor starts from an
 * empty header and empty Elements and InputResponseModels maps, while the other takes an existing
 * form and edits its data item. Element and response-model calls expect those two nested maps to
 * be present.
 */
package norvivik.data.input.modifier;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.input.immutable.Form;
import norvivik.data.model.immutable.InputResponseModel;
import norvivik.data.util.SimpleDataConverter;

public class FormModifier {
  private final DataMap properties;
  private final Form form;
  
  public FormModifier() {
    properties = new DataMap().set("Header", "").set("Elements", new DataMap()).set("InputResponseModels", new DataMap());
    form = new Form(properties);
  }
  
  public FormModifier(Form form) {
    // Throws ClassCastException if the form's data item is not a DataMap.
    properties = (DataMap)form.getDataItem();
    this.form = form;
  }
  
  public Form getForm() {
    return form;
  }
  
  public FormModifier setHeader(String header) {
    properties.set("Header", header);
    return this;
  }
  
  public FormModifier addElement(String name, DataItem element) {
    properties.getDataMap("Elements").set(name, element);
    return this;
  }
  
  public FormModifier addElement(String name, String element) {
    // The string is first converted with SimpleDataConverter.parse, and the result is stored as
    // the element.
    properties.getDataMap("Elements").set(name, SimpleDataConverter.parse(element));
    return this;
  }
  
  public FormModifier removeElement(String name) {
    properties.getDataMap("Elements").remove(name);
    return this;
  }
  
  public FormModifier addInputResponseModel(String name, InputResponseModel inputResponseModel) {
    properties.getDataMap("InputResponseModels").set(name, inputResponseModel);
    return this;
  }
  
  public FormModifier removeInputResponseModel(String name) {
    properties.getDataMap("InputResponseModels").remove(name);
    return this;
  }
}
