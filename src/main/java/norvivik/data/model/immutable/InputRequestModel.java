/*
 * Read-only entity of kind "InputRequestModel" exposing a subject string and a content item from
 * its properties, with no cast applied to the content.
 */
package norvivik.data.model.immutable;

import norvivik.data.base.DataItem;
import norvivik.data.base.DataMap;
import norvivik.data.process.immutable.Entity;

public class InputRequestModel extends Entity {

	public InputRequestModel(DataMap properties) {
		super("InputRequestModel", properties);
	}
	
	public String getSubject() {
		return (String) getValue("Subject");
	}
	
	public DataItem getContent() {
		return getDataItem("Content");
	}

}
