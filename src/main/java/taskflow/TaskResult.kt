package taskflow

/** How a task of a flow ended: its key and whether it succeeded. */
data class TaskResult(val key: TaskKey2, val success: Boolean)
