/*
 * Collects the string constants that code across the data model uses as map keys, type names and
 * message kinds, so each key is spelled in one place. Nearly every value equals its field's own
 * name, and the few that differ are marked where they are declared. Each field is a compile-time
 * constant, so the compiler copies its value into every class that reads it, and a changed value
 * reaches those classes only after they are recompiled. Keys compare by string equality, which is
 * case-sensitive.
 */
package norvivik.data.base;

/**
 * A set of reserved keys used for storing and accessing values in a {@link DataMap}
 * during execution.
 */
public final class DataKeys {

    /**
     * The constructor is private and empty so no instance can be made; with the class final, every
     * use goes through the static fields.
     */
    private DataKeys() {

    }

    // basic keys

    public static final String DataItem = "DataItem";
    public static final String DataLiteral = "DataLiteral";
    public static final String DataValue = "DataValue";
    /**
     * DataMap, DataList, DataItem and the other fields in this group share a simple name with
     * types of this package. Inside this class, an expression such as DataMap.someMember resolves
     * to the String field and not the class, because Java prefers a variable when a name could be
     * either. Write the qualified class name in such spots.
     */
    public static final String DataMap = "DataMap";
    public static final String DataList = "DataList";
    public static final String DataExpression = "DataExpression";
    public static final String DataReference = "DataReference";

    /**
     * Role and User store their identifier under this key when they build their property maps.
     * ModelId further down holds the same string, so either constant reaches the same map entry.
     */
    public static final String Id = "Id";
    public static final String Key = "Key";
    public static final String Context = "Context";
    public static final String Version = "Version";
    public static final String Qualifier = "Qualifier";
    /**
     * This is the only key in its group whose value is not its own name. It is a single dot, so a
     * text search for the word Untyped will not find stored uses of it.
     */
    public static final String Untyped = ".";

    // simulator keys

    public static final String Simulator = "Simulator";
    /**
     * Definition keys follow a plural, singular and Id pattern, as in ProcessModels, ProcessModel
     * and ProcessModelId, and the unit and step keys below do the same. Keeping to that pattern
     * lets a new kind be added without clashing with existing values.
     */
    public static final String ProcessModels = "ProcessModels";
    public static final String ProcessModel = "ProcessModel";
    public static final String ProcessModelId = "ProcessModelId";
    public static final String AuthorizedStartRoles = "AuthorizedStartRoles";
    public static final String ProcessUnits = "ProcessUnits";
    public static final String ProcessUnitModels = "ProcessUnitModels";
    public static final String ProcessUnitModel = "ProcessUnitModel";
    public static final String ProcessUnitModelId = "ProcessUnitModelId";
    public static final String AuthorizedRoles = "AuthorizedRoles";
    public static final String StartProcessStep = "StartProcessStep";
    public static final String ProcessSteps = "ProcessSteps";
    public static final String ProcessStepModels = "ProcessStepModels";
    public static final String ProcessStepModel = "ProcessStepModel";
    public static final String ProcessStepModelId = "ProcessStepModelId";
    public static final String ProcessFunctions = "ProcessFunctions";
    public static final String AeolionFunction = "AeolionFunction";
    public static final String AeolionSyncFunction = "AeolionSyncFunction";
    public static final String RequireFunction = "RequireFunction";
    public static final String ProvideFunction = "ProvideFunction";
    public static final String CallFunction = "CallFunction";
    public static final String ProceedFunction = "ProceedFunction";
    public static final String JoinFunction = "JoinFunction";
    public static final String AlnFunctionType = "AlnFunctionType";
    public static final String AlnCreateInteraction = "AlnCreateInteraction";
    public static final String AlnCreateProject = "AlnCreateProject";
    public static final String AlnCreatePost = "AlnCreatePost";
    public static final String AlnCloseInteraction = "AlnCloseInteraction";
    public static final String AlnAttachInteraction = "AlnAttachInteraction";
    public static final String AlnDispatcher = "AlnDispatcher";
    public static final String PostContent = "PostContent";

    // user process keys

    public static final String AssignUserFunction = "AssignUserFunction";
    public static final String RequestUserFunction = "RequestUserFunction";
    public static final String RequestInputFunction = "RequestInputFunction";
    public static final String WaitFunction = "WaitFunction";
    public static final String TargetProcessUnitKey = "TargetProcessUnitKey";
    public static final String InputRequestModels = "InputRequestModels";
    public static final String InputRequestModel = "InputRequestModel";
    public static final String InputRequestModelId = "InputRequestModelId";
    public static final String ExecutedPrevStepModels = "ExecutedPrevStepModels";
    public static final String InputRequestReceivers = "InputRequestReceivers";
    public static final String InputRequestResponders = "InputRequestResponders";
    /**
     * These three list keys put Pending, Succeeded and Discarded in front of InputRequests. The
     * same words stand alone as separate constants further down, so each list key and its single
     * word address different entries.
     */
    public static final String PendingInputRequests = "PendingInputRequests";
    public static final String SucceededInputRequests = "SucceededInputRequests";
    public static final String DiscardedInputRequests = "DiscardedInputRequests";
    public static final String InputResponseModels = "InputResponseModels";
    public static final String InputResponseModel = "InputResponseModel";
    public static final String InputResponseModelId = "InputResponseModelId";
    public static final String Subject = "Subject";
    public static final String Content = "Content";
    public static final String Source = "Source";
    public static final String Code = "Code";
    public static final String CodeType = "CodeType";

    /**
     * Singular and plural forms, such as Receiver and Receivers or Responder and Responders, are
     * different keys. Code that writes one and reads the other reaches a different entry.
     */
    public static final String Sender = "Sender";
    public static final String Receiver = "Receiver";
    public static final String Receivers = "Receivers";
    public static final String Responder = "Responder";
    public static final String Responders = "Responders";
    public static final String Date = "Date";
    public static final String Model = "Model";
    public static final String Incomplete = "Incomplete";

    // runtime keys

    public static final String ProcessInstance = "ProcessInstance";
    /**
     * The runtime keys mirror the model keys with Instance in place of Model, as
     * ProcessUnitInstance sits beside ProcessUnitModel, so the definition and runtime sides never
     * share a key.
     */
    public static final String ProcessInstanceId  = "ProcessInstanceId";

    public static final String ProcessReference = "ProcessReference";
    public static final String ProcessUnitInstances = "ProcessUnitInstances";
    public static final String ProcessUnitInstance = "ProcessUnitInstance";
    public static final String ProcessUnitInstanceId = "ProcessUnitInstanceId";
    public static final String ProcessUnitReference = "ProcessUnitReference";
    public static final String RequiredValues = "RequiredValues";
    public static final String ProvidedValues = "ProvidedValues";
    public static final String ProcessStepInstances = "ProcessStepInstances";
    public static final String ProcessStepInstance = "ProcessStepInstance";
    public static final String ProcessStepInstanceId = "ProcessStepInstanceId";
    public static final String ProcessStepReference = "ProcessStepReference";
    /**
     * This key differs from FunctionState in the model keys only by its Process prefix, and the
     * two are separate entries.
     */
    public static final String ProcessFunctionState  = "ProcessFunctionState";
    public static final String InputRequestInstances = "InputRequestInstances";
    public static final String InputRequestInstance = "InputRequestInstance";
    public static final String InputRequestInstanceId = "InputRequestInstanceId";
    public static final String InputResponseInstances = "InputResponseInstances";
    public static final String InputResponseInstance = "InputResponseInstance";
    public static final String InputResponseInstanceId = "InputResponseInstanceId";
    public static final String FinishedProcessUnitInstances = "FinishedProcessUnitInstances";
    public static final String FinishedProcessStepInstances = "FinishedProcessStepInstances";

    // user store

    public static final String User = "User";
    public static final String UserIds = "UserIds";
    public static final String UserId = "UserId";
    public static final String RoleIds = "RoleIds";
    /**
     * Role here, and User just above it, equal the qualifier strings that the Role and User
     * entities pass to Entity and that the modifiers' setId methods compare against. Those places
     * use literals, so changing either value here would break the match.
     */
    public static final String Role = "Role";
    public static final String RoleId = "RoleId";

    /**
     * Description, and Name among the model keys, equal the literals Role and User use for their
     * properties, so the constant and the literal reach the same entry.
     */
    public static final String Description = "Description";
    public static final String State = "State";
    /**
     * Created through Discarded are single words whose values equal their names, and each is
     * distinct, so an equality test picks exactly one.
     */
    public static final String Created = "Created";
    public static final String Alive = "Alive";
    public static final String Waiting = "Waiting";
    public static final String Finished = "Finished";
    public static final String Error = "Error";
    public static final String Pending = "Pending";
    public static final String Succeeded = "Succeeded";
    public static final String Discarded = "Discarded";

    public static final String NonExecMode = "NonExecMode";
    /**
     * NotExecuted contains the text of Executed, so a substring or endsWith test for Executed also
     * matches NotExecuted; compare with equals.
     */
    public static final String Executed = "Executed";
    public static final String NotExecuted = "NotExecuted";

    public static final String MetaInfo = "MetaInfo";
    public static final String Arguments = "Arguments";

    // model keys

    public static final String ModelId = "Id";
    public static final String Name = "Name";
    public static final String Initiator = "Initiator";
    /**
     * CreationTime and CreationDate are distinct keys, as are StartupTime and the plain Date key,
     * so a value stored under one is not found under another.
     */
    public static final String CreationTime = "CreationTime";
    public static final String StartupTime = "StartupTime";
    public static final String StartRoles = "StartRoles";
    public static final String Creator = "Creator";
    public static final String CreationDate = "CreationDate";
    public static final String IsComplete = "IsComplete";
    public static final String IsSimulation = "IsSimulation";
    /**
     * The stored value is the shortened InitArgs, not the field name, so a lookup by the literal
     * InitArguments misses it.
     */
    public static final String InitArguments = "InitArgs";

    public static final String AssignedUserId = "AssignedUserId";
    public static final String Locals = "Locals";
    public static final String Predecessor = "Predecessor";

    public static final String FunctionIndex = "FunctionIndex";
    public static final String FunctionState = "FunctionState";
    public static final String Options = "Options";
    public static final String Values = "Values";
    public static final String Alias = "Alias";
    public static final String Convert = "Convert";
    public static final String Consume = "Consume";
    public static final String IsAlternative = "IsAlternative";
    public static final String Cardinality = "Cardinality";
    public static final String Condition = "Condition";
    public static final String Next = "Next";
    public static final String To = "To";
    public static final String Label = "Label";
    public static final String Until = "Until";

    public static final String RequiredLibraries = "RequiredLibraries";
    public static final String ImportStatements = "ImportStatements";

    // data types

    public static final String Map = "Map";
    public static final String List = "List";
    /**
     * Boolean, Integer, Double and Character share simple names with java.lang types. Inside this
     * class an expression such as Integer.parseInt resolves to the String field and will not
     * compile, so such calls here need the qualified name java.lang.Integer.
     */
    public static final String StringList = "StringList";
    public static final String Boolean = "Boolean";
    public static final String Integer = "Integer";
    public static final String Double = "Double";
    public static final String Character = "Character";

    // service keys

    public static final String UserStore = "UserStore";
    public static final String Users = "Users";
    public static final String Roles = "Roles";
    public static final String ProcessStore = "ProcessStore";

    public static final String Message = "Message";
    public static final String ReplyMessage = "ReplyMessage";
    public static final String OriginalMessage = "OriginalMessage";

    /**
     * Each Add key in this run has a matching Remove key, covering users, roles, user-to-role
     * links and process models.
     */
    public static final String AddUserMessage = "AddUserMessage";
    public static final String RemoveUserMessage = "RemoveUserMessage";
    public static final String AddRoleMessage = "AddRoleMessage";
    public static final String RemoveRoleMessage = "RemoveRoleMessage";
    public static final String AddUserToRoleMessage = "AddUserToRoleMessage";
    public static final String RemoveUserFromRoleMessage = "RemoveUserFromRoleMessage";
    public static final String AddProcessModelMessage = "AddProcessModelMessage";
    public static final String RemoveProcessModelMessage = "RemoveProcessModelMessage";
    public static final String GetProcessModelMessage = "GetProcessModelMessage";
    public static final String UpdateProcessModelMessage = "UpdateProcessModelMessage";
    public static final String StartProcessMessage = "StartProcessMessage";
    public static final String TerminateProcessMessage = "TerminateProcessMessage";
    public static final String GetProcessInstanceMessage = "GetProcessInstanceMessage";
    public static final String GetModelMessage = "GetModelMessage";
    public static final String GetInstanceMessage = "GetInstanceMessage";
    public static final String GetInfoMessage = "GetInfoMessage";
    public static final String GetProcessTraceMessage = "GetProcessTraceMessage";
    public static final String ProcessStepId = "ProcessStepId";
    public static final String PredecessorDepth = "PredecessorDepth";
    public static final String SuccessorDepth = "SuccessorDepth";
    public static final String PredecessorSteps = "PredecessorSteps";
    /**
     * PredecessorStepIds and SuccessorStepIds differ from PredecessorSteps by the word Id, so the
     * steps and their ids take separate entries.
     */
    public static final String PredecessorStepIds = "PredecessorStepIds";
    public static final String SuccessorStepIds = "SuccessorStepIds";

    // runtime message keys

    public static final String UpdateModelMessage = "UpdateModelMessage";
    public static final String StartMessage = "StartMessage";
    public static final String ResumeMessage = "ResumeMessage";
    public static final String SkipMessage = "SkipMessage";
    public static final String ProceedMessage = "ProceedMessage";
    public static final String ProvideMessage = "ProvideMessage";
    public static final String RequireMessage = "RequireMessage";

    public static final String StateChangedMessage = "StateChangedMessage";
    public static final String ProcessChangedMessage = "ProcessChangedMessage";
    public static final String ProcessUnitChangedMessage = "ProcessUnitChangedMessage";
    public static final String ProcessStepChangedMessage = "ProcessStepChangedMessage";
    public static final String ProcessFinishedMessage = "ProcessFinishedMessage";
    /**
     * This value and the next one lack the Message suffix that the other message keys carry, so
     * the stored string is ProcessUnitFinished. Compare against the constant, never against its
     * field name written out.
     */
    public static final String ProcessUnitFinishedMessage = "ProcessUnitFinished";
    public static final String ProcessStepFinishedMessage = "ProcessStepFinished";

    public static final String AssignUserMessage = "AssignUserMessage";
    public static final String RequestInputMessage = "RequestInputMessage";
    public static final String RequestUserInputMessage = "RequestUserInputMessage";
    public static final String RespondInputMessage = "RespondInputMessage";

    public static final String GetUserRolesMessage = "GetUserRolesMessage";
    /**
     * The reply key inserts Reply before Message, as GetProcessModelInfosReplyMessage and
     * GetProcessUnitInfosReplyMessage also do, which keeps each reply distinct from its request.
     */
    public static final String GetUserRolesReplyMessage = "GetUserRolesReplyMessage";
    public static final String ActiveInstanceCountMessage = "ActiveInstanceCountMessage";
    public static final String GetUserMessage = "GetUserMessage";
    public static final String GetUsersMessage = "GetUsersMessage";
    public static final String GetRequestModelMessage = "GetRequestModelMessage";

    public static final String GetProcessModelInfosMessage = "GetProcessModelInfosMessage";
    public static final String GetProcessModelInfosReplyMessage = "GetProcessModelInfosReplyMessage";
    public static final String GetProcessUnitInfosMessage = "GetProcessUnitInfosMessage";
    public static final String GetProcessUnitInfosReplyMessage = "GetProcessUnitInfosReplyMessage";

    public static final String GetSucceedingInputRequestsMessage = "GetSucceedingInputRequestsMessage";

    /**
     * Add and Remove, Attach and Detach, and Connect and Disconnect come as pairs in this group
     * and the next ones.
     */
    public static final String AddInputRequestMessage = "AddInputRequestMessage";
    public static final String RemoveInputRequestMessage = "RemoveInputRequestMessage";
    public static final String GetInputRequestMessage = "GetInputRequestMessage";
    /**
     * This key differs from RespondInputMessage in the runtime keys by the word Request, and the
     * two are separate message kinds.
     */
    public static final String RespondInputRequestMessage = "RespondInputRequestMessage";

    public static final String AttachProcessUnitMessage = "AttachProcessUnitMessage";
    public static final String DetachProcessUnitMessage = "DetachProcessUnitMessage";
    public static final String GetAssociatedProcessUnitsMessage = "GetAssociatedProcessUnitsMessage";

    public static final String ConnectClientMessage = "ConnectClientMessage";
    public static final String DisconnectClientMessage = "DisconnectClientMessage";

    // API keys

    public static final String ProcessModelAPIMessage = "ProcessModelAPIMessage";
    public static final String ProcessModelModificationAPIMessage = "ProcessModelModificationAPIMessage";
    public static final String ECSBMessage = "ECSBMessage";
    public static final String ModelExportAPIMessage = "ModelExportAPIMessage";
    public static final String ModelImportAPIMessage = "ModelImportAPIMessage";
    public static final String ProcessControlAPIMessage = "ProcessControlAPIMessage";
    public static final String RuntimeMessage = "RuntimeMessage";
    public static final String LogMessage = "LogMessage";
    public static final String LogKind = "LogKind";
    public static final String Info = "Info";
    public static final String Warning = "Warning";
    public static final String Text = "Text";
    public static final String ProcessTrace = "ProcessTrace";
    public static final String StartStepIds = "StartStepIds";
    public static final String ProcessTraceItems = "ProcessTraceItems";
    public static final String ProcessTraceItem = "ProcessTraceItem";
    public static final String ProcessTraceItemState = "ProcessTraceItemState";

    public static final String ProcessStepInfo = "ProcessStepInfo";
    public static final String ProcessModelInfo = "ProcessModelInfo";
    public static final String ProcessName = "ProcessName";
    public static final String ProcessUnitInfo = "ProcessUnitInfo";

    // user interface keys

    public static final String Form = "Form";
    /**
     * The keys from TextInput to ComplexInput all end in Input, and Input alone is a separate key,
     * so an endsWith test for Input matches every one of them.
     */
    public static final String Header = "Header";
    public static final String Elements = "Elements";
    public static final String Response = "Response";
    public static final String Input = "Input";
    public static final String TextInput = "TextInput";
    public static final String LinkInput = "LinkInput";
    public static final String DateInput = "DateInput";
    public static final String CheckboxInput = "CheckboxInput";
    public static final String RadioInput = "RadioInput";
    public static final String DropdownInput = "DropdownInput";
    public static final String ListInput = "ListInput";
    public static final String ComplexInput = "ComplexInput";
    public static final String ItemTemplate = "ItemTemplate";
    /**
     * Kind and LogKind are separate keys even though the second ends with the first.
     */
    public static final String Kind = "Kind";
    public static final String InputChoice = "InputChoice";
    /**
     * Value here and Values in the model keys differ by one letter and are separate entries.
     */
    public static final String Value = "Value";
    public static final String Notification = "Notification";
    public static final String Result = "Result";
    /**
     * SuccessMessage and Success are distinct strings, as are ErrorMessage and the Error key.
     */
    public static final String SuccessMessage = "SuccessMessage";
    public static final String ReceivedMessage = "ReceivedMessage";
    public static final String Success = "Success";
    public static final String ErrorMessage = "ErrorMessage";
    public static final String Accept = "Accept";
    public static final String Reject = "Reject";

    // data

    public static final String Data = "Data";
    public static final String DataStore = "DataStore";
    public static final String BusinessObjectId = "BusinessObjectId";
    /**
     * AccessMode, Namespace and ModelName keep lower-case values. A lookup using the capitalised
     * field name as text misses them, and ModelName's value has no capital N at all.
     */
    public static final String AccessMode = "accessMode";
    public static final String Multiplicity = "Multiplicity";
    public static final String Namespace = "namespace";
    public static final String ModelName = "modelname";
    public static final String CreationType = "CreationType";
    /**
     * Manually and Imported hold lower-case words, unlike the capitalised CreationType, and
     * equality on them is case-sensitive.
     */
    public static final String Manually = "manually";
    public static final String Imported = "imported";

    // other keys

    public static final String CommunicationsInterface = "CommunicationsInterface";
    /**
     * RequiredData and ProvidedData are separate keys from the runtime keys RequiredValues and
     * ProvidedValues.
     */
    public static final String RequiredData = "RequiredData";
    public static final String ProvidedData = "ProvidedData";
    /**
     * Process, ProcessUnit and ProcessStep are each a prefix of many other keys here, so compare
     * whole strings, not prefixes.
     */
    public static final String Process = "Process";
    public static final String ProcessUnit = "ProcessUnit";
    public static final String ProcessStep = "ProcessStep";

    public static final String InputRequest = "InputRequest";
    /**
     * This key differs from GetInputRequestMessage in the service group only by the plural s.
     */
    public static final String GetInputRequestsMessage = "GetInputRequestsMessage";

    public static final String Parameters = "Parameters";

    public static final String InteractionId = "InteractionId";
    public static final String InteractionTitle = "InteractionTitle";
    /**
     * Each created-id key, such as CreatedInteractionId, is separate from the plain InteractionId
     * and WorkspaceId keys.
     */
    public static final String CreatedInteractionId = "CreatedInteractionId";
    public static final String WorkspaceId = "WorkspaceId";
    public static final String WorkspaceName = "WorkspaceName";
    public static final String CreatedWorkspaceId = "CreatedWorkspaceId";

}
