package f57

/** Names a task of the sign-in task flow (the flow's task key). */
typealias TaskKey = flowtask.TaskKey2
