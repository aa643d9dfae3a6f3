/*
 * Handles the "ccm.hideLoading" bridge call by asking LoadingHelper to hide the loading indicator
 * for the bridge's Context, then reports success with an empty default result or failure with code
 * 0.
 */
package prideria

import android.content.Context
import ccmloading.LoadingHelper
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.model.params.XDefaultParamModel
import com.bytedance.ies.xbridge.model.results.XDefaultResultModel
import com.bytedance.ies.xbridge.ui.base.AbsXHideLoadingMethod

class CcmHideLoadingMethod : AbsXHideLoadingMethod() {
    override fun getName(): String {
        return "ccm.hideLoading"
    }

    override fun handle(
        model: XDefaultParamModel,
        callback: XHideLoadingCallback,
        type: XBridgePlatformType
    ) {
        val context = provideContext(Context::class.java)
        // Any false return from hideLoading gets the same failure message, whatever the cause.
        if (LoadingHelper.hideLoading(context)) {
            val resultModel = XDefaultResultModel()
            callback.onSuccess(resultModel)
        } else {
            callback.onFailure(0, "context is not instance of AbsLynxPageActivity")
        }
    }
}
