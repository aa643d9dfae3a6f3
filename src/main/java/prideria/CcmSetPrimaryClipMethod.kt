/*
 * Handles the "ccm.setPrimaryClip" bridge call by reading the "data" string from the params and
 * copying it to the clipboard through the ClipboardHelper that Koin provides, under a fixed access
 * token. It answers with a map holding isSuccess.
 */
package prideria

import android.content.Context
import android.text.TextUtils
import log3.BearLogger
import app.clipboard3.ClipboardHelper
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod
import com.bytedance.ies.xbridge.optString
import com.bytedance.supervisor.token.Token
import org.koin.java.KoinJavaComponent

class CcmSetPrimaryClipMethod : XCoreBridgeMethod() {
    private val methodName = "ccm.setPrimaryClip"

    override fun getName(): String {
        return methodName
    }

    override fun handle(
        params: XReadableMap,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        val context = provideContext(Context::class.java)
        // When there is no Context, or the data is empty, the method returns without calling the
        // callback, so the caller gets neither success nor failure.
        if (context == null) {
            BearLogger.errorTagged(
                "ccm-lynx: CCMClipBoardMethod",
                "handle()...context is null"
            )
            return
        }


        // 读取参数
        val data = params.optString("data")
        if (TextUtils.isEmpty(data)) {
            BearLogger.errorTagged("ccm-lynx: CCMClipBoardMethod", "data is empty")
            return
        }

        val builder = mutableMapOf<String, Any>()
        val copyTextBuilder: ClipboardHelper = KoinJavaComponent.get(ClipboardHelper::class.java)
        val token = Token("LARK-PSDA-ccm_android_lynx_set_primary_clip")
        // The copy result goes back as isSuccess inside a success reply, so a failed copy still
        // reaches onSuccess.
        val isSuccess = copyTextBuilder.copyText(data, false, token)
        builder["isSuccess"] = isSuccess
        onSuccess(callback, builder)
    }
}
