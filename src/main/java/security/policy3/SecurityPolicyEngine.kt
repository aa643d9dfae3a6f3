/*
 * Singleton account service that reads the foreground user from the security compliance module's
 * dependency. It adapts this service's listener types onto that module's registration calls. Each
 * listener is wrapped in a private bridge that forwards callbacks. A new bridge is created per
 * registration, so registering one listener twice passes two separate bridges.
 */
package security.policy3

import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule
import javax.inject.Inject
import javax.inject.Singleton
import userswitch.SwitchEvent
import userswitch.UserLoginEvent
import userswitch.UserSwitchEvent
import userswitch.UserSwitchListener
import evbevex.callback.LoginStatusListener
import vc.account.AccountService2

@Singleton
class SecurityPolicyEngine @Inject constructor() : AccountService2 {

    /**
     * Resolved through getDependency on every access; nothing is cached here.
     */
    val securityModule: ISecurityComplianceModuleDependency
        get() = SecurityComplianceModule.Companion.getDependency()

    override fun getForegroundUser(): User? {
        val user: User = securityModule.realForegroundUser
        ScsLogger.instance.info("PolicyEngine", "getForegroundUser(), user is $user")
        val userId = user.userId
        return when {
            // A user whose user id or tenant id is null, empty or whitespace is reported as no
            // foreground user, though the log line above still records it.
            userId.isNullOrBlank() || user.tenantId.isNullOrBlank() -> null
            else -> user
        }
    }

    override fun addUserStateListener(listener: AccountService2.UserStateListener) {
        securityModule.registerLoginStatusListener(LoginStatusBridge(listener))
    }

    override fun registerUserSwitchListener(listener: UserSwitchListener) {
        securityModule.registerUserSwitchListener(UserSwitchBridge(listener))
    }

    private class LoginStatusBridge(
        private val listener: AccountService2.UserStateListener
    ) : LoginStatusListener {
        override fun onLoginStatusChanged(status: Int) {
            // The login status code is forwarded unchanged as the user-switched argument.
            listener.onUserSwitched(status)
        }
    }

    private class UserSwitchBridge(
        private val listener: UserSwitchListener
    ) : UserSwitchListener {

        override fun onUserChanged(event: UserSwitchEvent) {
            listener.onUserChanged(event)
        }

        override fun onUserStatus(event: UserLoginEvent) {
            // Runs the interface default first, then forwards to the wrapped listener.
            super.onUserStatus(event)
            listener.onUserStatus(event)
        }

        override fun onUserDataChanged(event: SwitchEvent) {
            super.onUserDataChanged(event)
            listener.onUserDataChanged(event)
        }
    }
}
