/*
 * Base for a JS bridge method that stops speech recognition, taking only the useLLM flag as input.
 * It sits in the PRIVATE permission group and does nothing on terminate.
 */
package speech.jsbridge

import com.bytedance.android.live.browser.jsbridge.base.StopSpeechRecognitionResultModel
import com.bytedance.ies.web.jsbridge2.AbsJsBridgeMethod
import com.bytedance.ies.web.jsbridge2.PermissionGroup

abstract class AbstractStopSpeechRecognition<P : SpeechRecognitionLlmConfig, R : StopSpeechRecognitionResultModel>
    : AbsJsBridgeMethod<P, R>() {

    private val methodName: String = "stopSpeechRecognition"

    override fun getPermissionGroup(): PermissionGroup = PermissionGroup.PRIVATE

    override fun onTerminate() {
        // no-op
    }
}
