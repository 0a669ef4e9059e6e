/*
 * Step of a process unit model holding a list of process functions and a map of input request
 * models. When the step is attached to or removed from a unit, it notifies every function in list
 * order. Each call passes the unit's modifier and a modifier over this step.
 */
package norvivik.data.model.immutable;

import java.util.stream.StreamSupport;

import norvivik.data.base.DataMap;
import norvivik.data.common.immutable.List;
import norvivik.data.common.immutable.Map;
import norvivik.data.function.immutable.ProcessFunction;
import norvivik.data.model.modifier.ProcessStepModelModifier;
import norvivik.data.model.modifier.ProcessUnitModelModifier;
import norvivik.data.process.immutable.Entity;

public class ProcessStepModel extends Entity {

	private transient List<ProcessFunction> processFunctions;
	private transient Map<InputRequestModel> inputRequestModels;
	private transient Map metaInfo;

	public ProcessStepModel(DataMap properties) {
		super("ProcessStepModel", properties);
	}

	public String getName() {
		return (String) getValue("Name");
	}

	public List<ProcessFunction> getProcessFunctions() {
		if (processFunctions == null) {
			processFunctions = new List<>(getDataList("ProcessFunctions"));
		}
		return processFunctions;
	}

	public Map<InputRequestModel> getInputRequestModels() {
		if (inputRequestModels == null) {
			inputRequestModels = new Map<>(getDataMap("InputRequestModels"));
		}
		return inputRequestModels;
	}

	public Map getMetaInfo() {
		if (metaInfo == null) {
			metaInfo = new Map<>(getDataMap("MetaInfo"));
		}
		return metaInfo;
	}

	/**
	 * Uses isInstance, so a subclass instance matches its superclass type. An empty function list
	 * yields false, and the search stops at the first match.
	 */
	public boolean hasFunctionOfType(Class<? extends ProcessFunction> functionType) {
		return StreamSupport.stream(getProcessFunctions().spliterator(), false)
				.anyMatch(functionType::isInstance);
	}

	public void attachedToUnit(ProcessUnitModelModifier processUnitModelModifier) {
		// Each function gets its own fresh ProcessStepModelModifier wrapping this step.
		getProcessFunctions().forEach(
				processFct -> processFct.attachedToUnit(processUnitModelModifier, new ProcessStepModelModifier(this)));
	}

	public void removedFromUnit(ProcessUnitModelModifier processUnitModelModifier) {
		// Mirrors attachedToUnit, calling removedFromUnit on each function instead.
		getProcessFunctions().forEach(
				processFct -> processFct.removedFromUnit(processUnitModelModifier, new ProcessStepModelModifier(this)));
	}
}
