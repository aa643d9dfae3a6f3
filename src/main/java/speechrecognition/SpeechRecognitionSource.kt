/*
 * Gives speech recognition code its chatter service and scoped config.
 */
package speechrecognition

import com.ss.android.lark.im.sdk.service.ChatterService
import rucketservice.ScopedCybetra

interface SpeechRecognitionSource {
    val chatterService: ChatterService
    val config: ScopedCybetra
}
