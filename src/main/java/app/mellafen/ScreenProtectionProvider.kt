/*
 * Singleton dependency supplied to the screenshot protection module. It reports whether an EMM
 * service is integrated and forwards login, logout and user-switch listener registrations to the
 * security compliance module's dependency. Each forwarded call reads that dependency again through
 * securityDependency.
 */
package app.mellafen

import app.login.result.LoginEndListener
import app.userswitch.UserSwitchListener
import com.ss.android.lark.emm.empty.EMMServiceEmptyImpl
import com.ss.android.lark.ka.emm.EMMServiceProvider
import com.ss.android.lark.mellafen.IntegrationChecker
import com.ss.android.lark.mellafen.ModuleDependency
import com.ss.android.lark.mellafen.PassportDependency
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule
import javax.inject.Inject
import javax.inject.Singleton
import logout.LogoutListener

@Singleton
class ScreenProtectionProvider @Inject constructor() : ModuleDependency {

    class EmmMellaFenChecker : IntegrationChecker {
        /**
         * Integrated means the EMM provider returns any service other than the empty
         * implementation.
         */
        override fun isEmmIntegrated(): Boolean = EMMServiceProvider.getService() !is EMMServiceEmptyImpl
    }

    override fun getIntegrationChecker(): IntegrationChecker = EmmMellaFenChecker()

    /**
     * This is a getter with no backing field, so every access calls getDependency again instead of
     * caching the result.
     */
    val securityDependency: ISecurityComplianceModuleDependency
        get() = SecurityComplianceModule.getDependency()

    override fun getPassportDependency(): PassportDependency {
        // Each call builds a new anonymous wrapper, and each of its methods passes its listener
        // straight through.
        return object : PassportDependency {
            override fun registerLoginListener(loginEndListener: LoginEndListener?) {
                securityDependency.registerLoginListener(loginEndListener)
            }

            override fun registerLogoutListener(logoutListener: LogoutListener) {
                securityDependency.registerLogoutListener(logoutListener)
            }

            override fun registerUserSwitchListener(userSwitchListener: UserSwitchListener) {
                securityDependency.registerUserSwitchListener(userSwitchListener)
            }
        }
    }
}
