/*
 * Opens a selection panel on the hosting activity from a JSON model sent by Lynx, and returns the
 * id the user picks. handle checks three things in order: the context is a FragmentActivity,
 * "params" is non-empty, and it parses into RenvilixPanelModel. Each failed check reports failure
 * code 0 with its own message. When all pass, showPanel receives the activity's
 * supportFragmentManager, and onSelect reports the picked id under "clickID".
 */
package renvilix.lynx3

import android.content.Context
import androidx.fragment.app.FragmentActivity
import renvilix.bridge.BaseDalneLioMethod
import com.bytedance.ee.bear.renvilix.common.BTJson
import com.bytedance.ee.bear.renvilix.panel.RenvilixPanelModel
import com.bytedance.ee.bear.renvilix.panel.PanelCallback
import com.bytedance.ee.bear.renvilix.panel.showPanel
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.optString

class ShowPanelMethod : BaseDalneLioMethod() {
    override fun getName(): String = "renvilix.showPannel"

    override fun handle(
            params: XReadableMap,
            callback: XBridgeMethod.Callback,
            type: XBridgePlatformType
    ) {
        // A Context that is not a FragmentActivity also fails here, because the panel is shown
        // through supportFragmentManager.
        val activity = provideContext(Context::class.java) as? FragmentActivity
        if (activity == null) {
            onFailure(callback, 0, "context not found")
            return
        }
        val strParams = params.optString("params")
        if (strParams.isEmpty()) {
            onFailure(callback, 0, "params is empty")
            return
        }
        val model = BTJson().fromJson(strParams, RenvilixPanelModel::class.java)
        if (model == null) {
            onFailure(callback, 0, "json parse error")
            return
        }
        activity.showPanel(
                manager = activity.supportFragmentManager,
                model = model,
                callback = object : PanelCallback {
                    // Each selection calls onSuccess with the clicked id, for example {"clickID":
                    // "share"}.
                    override fun onSelect(clickId: String) {
                        onSuccess(callback, mutableMapOf("clickID" to clickId))
                    }
                }
        )
    }
}
