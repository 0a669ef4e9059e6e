/*
 * Describes a process model as a keyed data value: the constructor stores its id, name, start
 * roles, creator, creation date, description and a completeness flag, and each getter reads one
 * back by the same key.
 */
package norvivik.data.info;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Bool;
import norvivik.data.common.immutable.Date;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;

public class ProcessModelInfo extends DataValue {
	/**
	 * Caches the start-role list after the first read; being transient, it is left out of Java
	 * serialization and filled again on demand.
	 */
	private transient List<Id> startRoles;
	
	public ProcessModelInfo(Id processModelId, String name, List<Id> startRoles, String creator, Date creationDate, String description, boolean isComplete) {
		super("ProcessModelInfo", new DataMap().set("ProcessModelId", processModelId).set("Name", name).set("StartRoles", startRoles).set("Creator", creator).set("CreationDate", creationDate).set("Description", description).set("IsComplete", isComplete ? Bool.True : Bool.False));
	}
	
	public Id getProcessModelId() {
		return (Id)this.getValue("ProcessModelId");
	}
	
	public String getName() {
		return (String)this.getValue("Name");
	}
	
	public List<Id> getStartRoles() {
		if (startRoles == null) {
			startRoles = (List<Id>) getValue("StartRoles");
		}
		return startRoles;
	}
	
	public String getCreator() {
		return (String)getValue("Creator");
	}
	
	public Date getCreationDate() {
		return (Date)getDataValue("CreationDate");
	}
	
	public String getDescription() {
		return (String)getValue("Description");
	}
	
	/**
	 * A null lookup yields true, so a model without the flag reads as complete, the opposite
	 * default to the simulation flag of InputRequestInfo.
	 */
	public boolean getIsComplete() {
		Bool value = (Bool)getDataValue("IsComplete");
		return value != null ? value.getBoolean() : true;
	}
}
