package f57

import com.ss.android.lark.passportc.api.Scene

/** What the sign-in task flow hands each task: the user it runs for and how that user came online. */
class ExecuteContext(userId: String?, val scene: Scene) : taskflow.ExecuteContext(userId)
