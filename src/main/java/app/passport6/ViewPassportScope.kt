package app.passport6

import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.UserComponentProvider
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/** A screen (activity or fragment) that runs in one user's session. */
interface ViewPassportScope {
    /** The session this screen belongs to. */
    fun getSession2(): UserSession

    val userSession: UserSession
        get() = getSession2()

    /** The services of this screen's session. */
    val component: Scope
        get() = GlobalContext.get().get<UserComponentProvider>().getComponent(getSession2())
}
