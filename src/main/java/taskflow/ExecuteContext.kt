package taskflow

/** What a task flow hands each task it runs: the user the flow runs for (null for none). */
open class ExecuteContext(val userId: String? = null)
