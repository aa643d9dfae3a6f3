/*
 * Implements the provider by forwarding each call to the dependency held by
 * SecurityComplianceModule. Each getter builds a new anonymous adapter every time it is read, so
 * callers do not get the same instance twice.
 */
package security.dependency

import android.content.Context
import android.os.Bundle
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecurityDependencyImpl @Inject constructor(

) : DependencyProvider {

    /**
     * The dependency is fetched again on each call instead of being stored, so no reference is
     * cached here.
     */
    fun getSecurityModuleDependency(): ISecurityComplianceModuleDependency {
        return SecurityComplianceModule.getDependency()
    }

    override val coreDependency: CoreDependency
        get() = object : CoreDependency {
            // The parameter is named target here, but it is the appUrl, passed on unchanged
            // together with the bundle.
            override fun launchMainWindow(context: Context, target: String, bundle: Bundle) {

                getSecurityModuleDependency()
                    .launchMainWindow(context, target, bundle)
            }
        }

    override val passportDependency: PassportDependency
        get() = object : PassportDependency {
            override fun getUsers(): List<User> {
                return getSecurityModuleDependency().allUser
            }
        }
}
