package f57

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Scene

/** What the sign-in task flow hands each task: the user it runs for and how that user came online. */
class ExecuteContext(userId: String?, val scene: Scene, user: User? = null) : taskflow.ExecuteContext(userId, user)
