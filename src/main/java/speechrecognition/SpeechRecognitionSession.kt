/*
 * Per-user SpeechRecognitionSource built by injection that hands back the config and chatter
 * service it receives.
 */
package speechrecognition

import com.ss.android.lark.im.sdk.service.ChatterService
import com.ss.android.lark.passportc.dwarf.UserScope
import javax.inject.Inject
import rucketservice.ScopedCybetra

@UserScope
class SpeechRecognitionSession @Inject constructor(
    private val sessionId: String,
    override val config: ScopedCybetra,
    override val chatterService: ChatterService
) : SpeechRecognitionSource
