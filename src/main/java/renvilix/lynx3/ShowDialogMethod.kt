/*
 * Shows a modal dialog built from Lynx bridge params and reports which button the user tapped.
 * handle reads the title, content, message alignment and button orientation, and parseActions
 * turns the "actions" array into ActionItem entries. Small lookup helpers then map each entry's
 * position and actionType to a button id and a colour. Every button's click handler sends its
 * entry's actionId back through onSuccess under the key "actionID". Touching outside the dialog
 * does not dismiss it.
 */
package renvilix.lynx3

import android.content.Context
import android.view.Gravity
import view.ApiProxy
import app.util.collection.CollectionUtils2
import com.bytedance.ee.bear.lynx.impl.R
import com.bytedance.ee.bear.widgets.dialog.BearUDDialogBuilder
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableArray
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optArray
import com.bytedance.ies.xbridge.optString
import com.norriren.framework.utils.ListUtils
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import watermark.WatermarkController

class ShowDialogMethod : XCoreBridgeMethod() {
    override fun getName(): String = "renvilix.showDialog"

    /**
     * One parsed button: actionId is sent back on tap, actionText is the label, and actionType
     * picks the colour through colorForStyle.
     */
    inner class ActionItem(val actionId: String, val actionText: String, val actionType: Int) {

        override fun toString(): String {
            return "actionId = $actionId, actionText = $actionText, actionType = $actionType"
        }
    }

    /**
     * Type 0 returns null, so the button is added with addActionButtonText and keeps the builder's
     * default look. Types 1, 3 and 4 give blue, red and green. Type 2 and any unknown type, such
     * as 7, use ud_N900.
     */
    private fun colorForStyle(actionType: Int): Int? {
        return when (actionType) {
            0 -> null
            1 -> R.color.colorful_blue
            2 -> R.color.ud_N900
            3 -> R.color.colorful_red
            4 -> R.color.colorful_green
            else -> R.color.ud_N900
        }
    }

    /**
     * Maps a button's position to its slot: 0 is primary and 1 is secondary. Index 2 and every
     * higher index share ud_dialog_btn_secondary2.
     */
    private fun buttonIdForIndex(index: Int): Int {
        return when (index) {
            0 -> R.id.ud_dialog_btn_primary
            1 -> R.id.ud_dialog_btn_secondary
            else -> R.id.ud_dialog_btn_secondary2
        }
    }

    /**
     * Maps contentGravity to message alignment: 1 aligns left, 2 aligns right, and 0 or any other
     * value centres the text.
     */
    private fun gravityForOrientation(contentGravity: Int): Int {
        return when (contentGravity) {
            1 -> Gravity.LEFT
            2 -> Gravity.RIGHT
            else -> Gravity.CENTER
        }
    }

    /**
     * A null array gives an empty list, and entries that are not LinkedHashMap are skipped. If a
     * map lacks actionID, actionText or actionType, the !! throws; if a value has the wrong type,
     * the cast throws. So every kept entry has all three fields.
     */
    private fun parseActions(actions: XReadableArray?): List<ActionItem> {
        val result = ArrayList<ActionItem>()
        if (actions != null) {
            for (item in actions.toList()) {
                if (item is LinkedHashMap<*, *>) {
                    val actionId = item["actionID"]!! as String
                    val actionText = item["actionText"]!! as String
                    val actionType = item["actionType"]!! as Int
                    ApiProxy.addToArrayList(result, ActionItem(actionId, actionText, actionType))
                }
            }
        }
        return result
    }

    override fun handle(
            params: XReadableMap,
            callback: XBridgeMethod.Callback,
            type: XBridgePlatformType
    ) {
        // No dialog can be built without a Context, so the call only logs and stops.
        val context = provideContext(Context::class.java)
        if (context == null) {
            BearLogger.errorTagged(TAG, "handle()...context is null")
            return
        }

        val title = params.optString("title")

        val content = params.optString("content")
        val contentGravity = params.getInt("contentGravity")
        val actions = parseActions(params.optArray("actions"))
        // A value of 0 lays the buttons out side by side; any other value, such as 1, stacks them
        // vertically.
        val orientation = params.getInt("actionOritentation")
        val buttonOrientation = if (orientation == 0) BearUDDialogBuilder.ActionBottomOrientation.HORIZONTAL
        else BearUDDialogBuilder.ActionBottomOrientation.VERTICAL

        BearLogger.infoTagged(TAG, "handle()...title = $title,"
                + " content = $content, actions = $actions")
        // A dialog with no buttons is never built; the empty case is only logged.
        if (CollectionUtils2.isEmpty(actions)) {
            BearLogger.errorTagged(TAG, "actions is empty")
            return
        }

        val builder = BearUDDialogBuilder(context)
                .titleText(title)
                .messageText(content)
                .messageGravity(gravityForOrientation(contentGravity))
                .actionButtonOrientation(buttonOrientation)
                .cancelOnTouchOutside(false)
        val actionList = ListUtils.copyOf(actions)
        // Each loop pass captures its own i, so the second button's lambda later reports
        // actionList[1].actionId, for example {"actionID": "cancel"}.
        for (i in actionList.indices) {
            val colorRes = colorForStyle(actionList[i].actionType)
            if (colorRes == null) {
                builder.addActionButtonText(buttonIdForIndex(i), actionList[i].actionText) { _, _ ->
                    onSuccess(callback, mutableMapOf("actionID" to actionList[i].actionId))
                }
            } else {
                builder.addActionButtonTextRes(buttonIdForIndex(i), actionList[i].actionText, colorRes) { _, _ ->
                    onSuccess(callback, mutableMapOf("actionID" to actionList[i].actionId))
                }
            }
        }

        val dialog = builder.build()
        ApiProxy.showDialogSecure(dialog)
        // The watermark is attached after the dialog is shown, through the WatermarkController
        // resolved from Koin at call time.
        KoinJavaComponent.get<WatermarkController>(WatermarkController::class.java).attachDialogWatermark(dialog)
    }

    companion object {
        private const val TAG = "renvilix-lynx:RenvilixShowDialogMethod"
    }
}
