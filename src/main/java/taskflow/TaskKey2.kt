package taskflow

/** Names a task of a flow (the flow's own key type). */
typealias TaskKey2 = flowtask.TaskKey2
