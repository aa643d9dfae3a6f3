/*
 * Implements H5OpenerProvider as an injectable singleton: each getH5Opener call builds a new
 * H5Opener that forwards the context and bundle to the dependency from SecurityComplianceModule.
 */
package security.compliance

import android.content.Context
import android.os.Bundle
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule
import di.presenter.H5Opener
import di.presenter.H5OpenerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SecurityComplianceProvider @Inject constructor(): H5OpenerProvider {

    override fun getH5Opener(): H5Opener {

        return object: H5Opener {
            override fun openH5Url(context: Context, param: Bundle) {
                dependency.openH5Url(context,param)
            }
        }
    }

    /**
     * The getter has no backing field, so each openH5Url call uses whichever dependency the module
     * returns at that moment.
     */
    val dependency: ISecurityComplianceModuleDependency
        get() = SecurityComplianceModule.getDependency()
}
