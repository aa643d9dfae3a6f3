/*
 * Opens the share page for a document described by the call's url, title and type. It first
 * resolves a Context from the bridge and a ShareViewFactory from Koin, and fails the call with
 * code 0 if either is missing.
 */
package ccm.bridge.methods

import android.content.Context
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString
import org.koin.java.KoinJavaComponent
import settings.ShareViewFactory

/**
 * Bridge method "ccm.jumpInviteCollaborator": opens the share page of the document (`url`,
 * `title`) where collaborators are invited.
 */
open class CcmJumpInviteCollaboratorMethod : XCoreBridgeMethod() {
    override fun getName(): String = "ccm.jumpInviteCollaborator"

    override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
        val factory = KoinJavaComponent.getOrNull<ShareViewFactory>(ShareViewFactory::class.java)
        if (context == null || factory == null) {
            // When both are missing, the message names the context.
            onFailure(callback, 0, if (context == null) "context not found" else "share view factory not found")
            return
        }
        val options = ShareViewFactory.ShareOptions().apply {
            url = params.optString("url")
            title = params.optString("title")
            // An empty or non-numeric type falls back to 0; for example "2" gives 2, while "doc"
            // gives 0.
            this.type = params.optString("type").toIntOrNull() ?: 0
        }
        // The page is opened with an empty map and a null final argument, and success is reported
        // right after the request.
        factory.openSharePage(context, options, HashMap(), null)
        onSuccess(callback, emptyMap())
    }
}
