/*
 * Read-only view of a process model entity. Scalar getters cast entries from its properties, while
 * list and map getters wrap the matching data list or map on first use and cache the wrapper in a
 * transient field.
 */
package norvivik.data.model.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Bool;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.Map;
import norvivik.data.process.immutable.Entity;

public class ProcessModel extends Entity {
	
	/**
	 * These caches are transient, so standard serialization skips them; a null field after
	 * deserialization just triggers a rebuild in the getter.
	 */
	private transient List<Id> authorizedStartRoles;
	private transient Map<ProcessUnitModel> processUnitModels;
	private transient Map<InputRequestModel> requestModels;
	private transient Map metaInfo;

	public ProcessModel(DataMap properties) {
		super("ProcessModel", properties);
	}
	
	@Override
	public Id getId() {
		return (Id) getValue("Id");
	}
	
	public String getName() {
		return (String) getValue("Name");
	}
	
	public String getDescription() {
		return (String) getValue("Description");
	}
	
	public String getCreator() {
		return (String) getValue("Creator");
	}
	
	public Date getCreationDate() {
		return (Date) getDataValue("CreationDate");
	}
	
	public boolean getIsComplete() {
		Bool value = (Bool) getDataValue("IsComplete");
		// A missing flag counts as complete: a null value returns true, and only a stored Bool
		// false returns false.
		return value == null || value.getBoolean();
	}
	
	public List<Id> getAuthorizedStartRoles() {
		if(authorizedStartRoles == null) {
			authorizedStartRoles = new List<>(getDataList("AuthorizedStartRoles"));
		}
		return authorizedStartRoles;
	}
	
	public Map<ProcessUnitModel> getProcessUnitModels() {
		if(processUnitModels == null) {
			processUnitModels = new Map<>(getDataMap("ProcessUnitModels"));
		}
		return processUnitModels;
	}
	
	public Map getMetaInfo() {
		if(metaInfo == null) {
			metaInfo = new Map<>(getDataMap("MetaInfo"));
		}
		return metaInfo;
	}

}
