/*
 * Turns onModuleSelected arguments into a SelectedListInfo and passes it to the
 * RenvilixHomeListNewCallback service as a ListSelectCallback. The listType integer picks the
 * path: workspace lists need a value map with a non-empty token, while every other type is
 * forwarded with no token pair. Validation failures answer code -100 and return before any
 * callback runs; otherwise success is sent even when no service is registered.
 */
package renvilix.bridge2

import renvilix.create.ListSelectCallback
import renvilix.create.SelectedListInfo
import renvilix.create.TokenNamePair
import com.bytedance.ee.bear.renvilix.homepage.list.newlist.RenvilixHomeListNewCallback
import com.bytedance.ee.bear.workspace.HomepageListType
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.lark.solrafen_android.UnhandledException
import bridgebase.BaseXBridgeMethod
import java.io.IOException

/**
 * renvilix.homepage.onModuleSelected js bridge implementation
 */
class OnModuleSelectedMethod : BaseXBridgeMethod() {
    override fun getName(): String {
        return "renvilix.homepage.onModuleSelected"
    }

    @Throws(UnhandledException::class, IOException::class)
    override fun handle(
        call: XReadableMap,
        callback: XBridgeMethod.Callback,
        platformType: XBridgePlatformType
    ) {
        var listType = HomepageListType.fromValue(call.getInt("listType"))
        // A null from fromValue falls back to RECENT instead of failing the call.
        if (listType == null) listType = HomepageListType.RECENT
        val name = call.getString("name")
        if (listType == HomepageListType.WORK_SPACE) {
            val value = call.getMap("value")
            if (value == null) {
                onFailure(callback, -100, "value is null")
                return
            }

            val token = value.getString("token")
            val valueName = value.getString("name")
            // Only the token is checked; an empty valueName still passes into the TokenNamePair.
            if (token.isEmpty()) {
                onFailure(callback, -100, "listType is workspace, but token is empty")
                return
            }
            val selectedListInfo =
                SelectedListInfo(listType, name, TokenNamePair(token, valueName))
            val listSelectCallback: ListSelectCallback? =
                getBridgeService(RenvilixHomeListNewCallback::class.java)
            listSelectCallback?.onSelected(selectedListInfo)
        } else {
            // Non-workspace types never read the value map, so the pair is null.
            val listSelectCallback: ListSelectCallback? =
                getBridgeService(RenvilixHomeListNewCallback::class.java)
            listSelectCallback?.onSelected(SelectedListInfo(listType, name, null))
        }

        onSuccess(callback, mutableMapOf())
    }
}
