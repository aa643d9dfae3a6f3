/*
 * Declares SDK bindings for speech recognition: one call that takes a
 * SendSpeechRecognitionRequest, and two pushes, each tied to the number in its annotation and
 * returning a CybetraJob.
 */
package speechrecognition

import com.bytedance.lark.pb.im.v1.PushSpeechRecognitionEvent
import com.bytedance.lark.pb.im.v1.SendSpeechRecognitionRequest
import com.bytedance.lark.pb.im.v1.SendSpeechRecognitionResponse
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkCall
import com.norriren.cybetra.impl.sdkimpl.annotation.SdkPush
import com.norriren.cybetra.job.CybetraJob

interface SpeechRecognitionRpc {
    @SdkPush(40402)
    fun pushSpeechRecognitionEvent(): CybetraJob<PushSpeechRecognitionEvent>

    @SdkCall(1088)
    fun sendSpeechRecognition(req: SendSpeechRecognitionRequest): CybetraJob<SendSpeechRecognitionResponse>


    /**
     * This push delivers the same response type that sendSpeechRecognition returns.
     */
    @SdkPush(1100001)
    fun pushAudioRecognition(): CybetraJob<SendSpeechRecognitionResponse>
}
