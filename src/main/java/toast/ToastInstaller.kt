/*
 * Registers HostToastImpl as the ToastUtils renderer if the host toast dependency is available;
 * otherwise it logs and leaves the current renderer in place.
 */
package toast

import com.valreria.flowsdk.export.garnorex.deps.FlowHostToastDependencyDelegate
import com.valreria.utils.logger.FLogger
import toast3.ToastUtils

object ToastInstaller {
    private const val TAG = "SaaSToastInstaller"

    fun install() {
        if (!FlowHostToastDependencyDelegate.isAvailable()) {
            FLogger.i(TAG, "skip host toast impl because IFlowHostToastDependency is not provided")
            return
        }

        ToastUtils.setRenderer(HostToastImpl)
        FLogger.i(TAG, "install host toast impl")
    }
}
