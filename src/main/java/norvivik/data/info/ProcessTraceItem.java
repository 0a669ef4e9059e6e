/*
 * Records one step of a process trace: its id, its step model, and the ids of the steps before and
 * after it, so a chain of items can be walked by following predecessor and successor ids.
 */
package norvivik.data.info;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.List;
import norvivik.data.model.immutable.ProcessStepModel;

public class ProcessTraceItem extends DataValue {

	/**
	 * Neighbouring steps are referenced by Id rather than by object reference, so an item holds no
	 * direct links to other items.
	 */
	public ProcessTraceItem(Id processStepId, ProcessStepModel processStepModel, List<Id> predecessorStepIds, List<Id> successorStepIds) {
		super("ProcessTraceItem", new DataMap().set("ProcessStepId", processStepId).set("ProcessStepModel", processStepModel).set("PredecessorStepIds", predecessorStepIds).set("SuccessorStepIds", successorStepIds));
	}
	
	public Id getProcessStepId() {
		return (Id)getValue("ProcessStepId");
	}
	
	public ProcessStepModel getProcessStepModel() {
		return (ProcessStepModel)getValue("ProcessStepModel");
	}

	public List<Id> getPredecessorStepIds() {
		return (List<Id>)getValue("PredecessorStepIds");
	}
	
	public List<Id> getSuccessorStepIds() {
		return (List<Id>)getValue("SuccessorStepIds");
	}
}
