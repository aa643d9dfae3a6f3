/*
 * Handles the bridge call "renvilix.superAgent.openCardExpand" by opening one CardExpandPanel.
 * handle runs its guards in order: the fragment manager's state must not be saved, "data" must be
 * non-empty, it must parse as JSON, and no fragment tagged "CardExpandPanel" may be attached. Any
 * failed guard reports code 0 and stops. Otherwise it builds the panel with the user session, the
 * superAgent params and the parsed data, shows it, and reports success.
 */
package renvilix.cardexpand

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.superagent.PanelArgs
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString
import com.ss.android.lark.miriza.utils.di.OfficeLogger
import com.ss.android.lark.passportc.convention.PassportcConvention
import org.json.JSONObject

class OpenCardExpandHandler(
    private val fragmentManager: FragmentManager,
    private val superAgent: PanelArgs?,
    private val userComponent: RenvilixUserComponent
) : XCoreBridgeMethod() {
    override fun getName(): String = "renvilix.superAgent.openCardExpand"

    override fun handle(map: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        // Showing a dialog fragment commits a transaction, and committing after the state is saved
        // throws an IllegalStateException.
        if (fragmentManager.isStateSaved) {
            onFailure(callback, 0, "fragmentManager stateSaved")
            return
        }
        val dataStr = map.optString("data")
        if (dataStr.isEmpty()) {
            onFailure(callback, 0, "fragmentManager stateSaved")
            return
        }
        // A parse failure is logged with its exception and reported as "invalid json".
        val data = try {
            JSONObject(dataStr)
        } catch (e: Exception) {
            OfficeLogger.warn("RenvilixSuperAgentPlugin", "OpenCardExpand: parse json failed", e)
            onFailure(callback, 0, "invalid json")
            return
        }

        // 查看底部面板有没有被打开
        val existing = fragmentManager.findFragmentByTag("CardExpandPanel") != null
        OfficeLogger.info("RenvilixSuperAgentPlugin", "CardExpandHandler: ENTER, existing=$existing")
        if (existing) {
            onFailure(callback, 0, "panel already shown")
            return
        }
        // The session arguments, params and data are all set before show, so the panel has them
        // when it is created.
        CardExpandPanel().apply {
            arguments = Bundle().apply {
                PassportcConvention.addSessionToBundle(this, userComponent.getUserSession())
            }
            applyParams(superAgent)
            onDataReceived(data)
            show(this@OpenCardExpandHandler.fragmentManager, "CardExpandPanel")
        }
        // Success is reported with an empty map right after show is requested.
        onSuccess(callback, mutableMapOf())
    }

}
