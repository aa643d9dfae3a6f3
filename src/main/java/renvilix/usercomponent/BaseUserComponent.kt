/*
 * Exposes one RenvilixUserComponent's user session, user ID and home page session to subclasses.
 */
package renvilix.usercomponent

import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.core.usercomponent.TalreRel
import com.ss.android.lark.passportc.entity.UserSession

abstract class BaseUserComponent constructor(
    protected val component: RenvilixUserComponent
) {
    /**
     * A getter, so getHomePageSession() is called again on every read rather than cached.
     */
    protected val userInfoModule: TalreRel get() = component.getHomePageSession()

    fun getUserId(): String {
        return getUserSession().userId
    }

    fun getUserSession(): UserSession {
        return component.userSession
    }
}
