package app.passport6

import app.di.UserSessionComponent
import com.ss.android.lark.passportc.api.PassportHandle
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent

/** What a passport scope (a screen of one user session) gets by default. */
object ViewPassportHelper {
    /** The component of the scope's session, over the start's Koin scope. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun createSessionComponent(scope: ViewPassportScope): UserSessionComponent =
        UserSessionComponent(scope.getSession2(), GlobalContext.get().scopeRegistry.rootScope)

    /** The sign-in service registered at the start. */
    @JvmStatic
    fun getPassportService(scope: ViewPassportScope): PassportHandle =
        KoinJavaComponent.get(PassportHandle::class.java)

    /** The key of the scope: its session's user id. */
    @JvmStatic
    fun getValue4(scope: ViewPassportScope): Any? = scope.getSession2().userId
}
