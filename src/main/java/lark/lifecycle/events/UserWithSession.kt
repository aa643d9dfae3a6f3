package lark.lifecycle.events

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.entity.UserSession

/** A user together with the session that it is signed in with. */
data class UserWithSession(val user: User?, val session: UserSession)
