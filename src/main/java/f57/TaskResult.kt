package f57

/** How a task of the sign-in task flow ended (the flow's task result). */
typealias TaskResult = taskflow.TaskResult
