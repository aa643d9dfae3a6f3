package flowtask

/** Names a task of a flow. */
data class TaskKey2(val name: String)
