/*
 * Handles the "ccm.showLoading" bridge call by asking LoadingHelper to show the loading indicator
 * for the bridge's Context, then reports success with an empty default result or failure with code
 * 0.
 */
package prideria

import android.content.Context
import ccmloading.LoadingHelper
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.model.params.XDefaultParamModel
import com.bytedance.ies.xbridge.model.results.XDefaultResultModel
import com.bytedance.ies.xbridge.ui.base.AbsXShowLoadingMethod

class CcmShowLoadingMethod : AbsXShowLoadingMethod() {
    override fun getName(): String {
        return "ccm.showLoading"
    }

    override fun handle(
        model: XDefaultParamModel,
        callback: XShowLoadingCallback,
        type: XBridgePlatformType
    ) {
        val context = provideContext(Context::class.java)
        // Any false return from showLoading gets the same failure message, whatever the cause.
        if (LoadingHelper.showLoading(context)) {
            val resultModel = XDefaultResultModel()
            callback.onSuccess(resultModel)
        } else {
            callback.onFailure(0, "context is not instance of AbsLynxPageActivity")
        }
    }
}
