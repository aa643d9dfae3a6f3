/*
 * Base for a JS bridge method that starts speech recognition from SpeechRecognitionParams and
 * returns a start result. It sits in the PRIVATE permission group and does nothing on terminate.
 */
package speech.jsbridge

import com.bytedance.android.live.browser.jsbridge.base.StartSpeechRecognitionResultModel
import com.bytedance.ies.web.jsbridge2.AbsJsBridgeMethod
import com.bytedance.ies.web.jsbridge2.PermissionGroup

abstract class AbstractStartSpeechRecognition<P : SpeechRecognitionParams, R : StartSpeechRecognitionResultModel>
    : AbsJsBridgeMethod<P, R>() {

    private val methodName: String = "startSpeechRecognition"

    override fun getPermissionGroup(): PermissionGroup = PermissionGroup.PRIVATE

    override fun onTerminate() {
        // no-op
    }
}
