/*
 * Bundles the details of one input request into a single typed data value: the constructor writes
 * every argument into a fresh DataMap under a fixed string key, and each getter reads that key
 * back and casts it to the expected type. Getter keys must match the constructor keys exactly, or
 * the read finds nothing. The simulation flag is stored as a Bool object rather than a raw
 * boolean.
 */
package norvivik.data.info;

import norvivik.data.base.DataMap;
import norvivik.data.base.DataValue;
import norvivik.data.common.immutable.Bool;
import norvivik.data.common.immutable.Id;
import norvivik.data.common.immutable.Map;
import norvivik.data.common.immutable.State;
import norvivik.data.instance.immutable.InputRequestInstance;

public class InputRequestInfo extends DataValue {
	public InputRequestInfo(Id processUnitInstanceId, String name, ProcessModelInfo processModelInfo, String role, State state, boolean isSimulation, Id inputRequestInstanceId, InputRequestInstance inputRequestInstance, Map metaInfo) {
		super("InputRequestInfo", new DataMap().set("ProcessUnitInstanceId", processUnitInstanceId).set("Name", name).set("ProcessModelInfo", processModelInfo).set("Role", role).set("State", state).set("IsSimulation", isSimulation ? Bool.True : Bool.False).set("InputRequestInstanceId", inputRequestInstanceId).set("InputRequestInstance", inputRequestInstance).set("MetaInfo", metaInfo));
	}
	
	/**
	 * Throws ClassCastException if the stored entry is not an Id.
	 */
	public Id getProcessUnitInstanceId() {
		return (Id)getValue("ProcessUnitInstanceId");
	}
	
	public String getName() {
		return (String)getValue("Name");
	}
	
	public ProcessModelInfo getProcessModelInfo() {
		return (ProcessModelInfo)getDataValue("ProcessModelInfo");
	}
	
	public String getRole() {
		return (String)getValue("Role");
	}
	
	public State getState() {
		return getValue("State", State.class);
	}
	
	/**
	 * A null lookup yields false, so a request without the flag reads as not a simulation.
	 */
	public boolean getIsSimulation() {
		Bool value = (Bool)getDataValue("IsSimulation");
		return value != null ? value.getBoolean() : false;
	}

	public Id getInputRequestInstanceId() {
		return (Id)getValue("InputRequestInstanceId");
	}
	
	public InputRequestInstance getInputRequestInstance() {
		return getValue("InputRequestInstance", InputRequestInstance.class);
	}
	
	public Map getMetaInfo() {
		return getValue("MetaInfo", Map.class);
	}
}
