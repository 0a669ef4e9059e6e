/*
 * Read-only view of a process unit model. Name and start step are cast from properties, while step
 * models, authorized roles, communications interface and meta info are wrapped once from the
 * underlying data map or list and then cached.
 */
package norvivik.data.model.immutable;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.Map;
import norvivik.data.process.immutable.Entity;

public class ProcessUnitModel extends Entity {
	
	private transient Map<ProcessStepModel> processStepModels;
	private transient List<Id> authorizedRoles;
	private transient Map communicationsInterface;
	private transient Map metaInfo;
	
	public ProcessUnitModel(DataMap properties) {
		super("ProcessUnitModel", properties);
	}
	
	public String getName() {
		return (String) getValue("Name");
	}
	
	public String getStartProcessStep() {
		// Returns the start step as a plain String, not as a ProcessStepModel.
		return (String) getValue("StartProcessStep");
	}
	
	public Map<ProcessStepModel> getProcessStepModels() {
		// The null check builds the wrapper only on the first call; later calls reuse the cached
		// Map.
		if(processStepModels == null) {
			processStepModels = new Map<>(getDataMap("ProcessStepModels"));
		}
		return processStepModels;
	}
	
	public List<Id> getAuthorizedRoles() {
		if(authorizedRoles == null) {
			authorizedRoles = new List<>(getDataList("AuthorizedRoles"));
		}
		return authorizedRoles;
	}
	
	public Map getCommunicationsInterface() {
		if(communicationsInterface == null) {
			communicationsInterface = new Map<>(getDataMap("CommunicationsInterface"));
		}
		return communicationsInterface;
	}
	
	public Map getMetaInfo() {
		if(metaInfo == null) {
			metaInfo = new Map<>(getDataMap("MetaInfo"));
		}
		return metaInfo;
	}

}
