/*
 * Plain per-session holders for language and AI-interpretation settings. createMeeting registers
 * one of each as the LanguageControl and AiInterpretationControl services. Values are only stored
 * and read, with no checks and no notification.
 */
package meeting

import com.ss.android.vc.entity.LanguageItem
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.meeting.module.root.AiInterpretationControl
import com.ss.android.vc.meeting.module.root.LanguageControl

/** A meeting's interpretation and subtitle languages as this device has them set (none at first). */
class MeetingLanguageState : LanguageControl {
    /**
     * Starts as a default LanguageType and is never null, unlike the subtitle language.
     */
    override var interpretationLanguage: LanguageType = LanguageType()
    override var subtitleLanguage: LanguageType? = null
    override var isSubtitleEnabled: Boolean = false
}

/** A meeting's AI interpretation as this device has it: off at first, in no chosen language. */
class MeetingAiInterpretationState : AiInterpretationControl {
    var enabled: Boolean = false
    override var currentLanguageItem: LanguageItem = LanguageItem("")
    override var selectedLanguageItem: LanguageItem? = null

    /** Where the interpretation panel was last asked for; null while it was never opened. */
    var openedFrom: String? = null
        private set

    /**
     * Reports the enabled field as it stands.
     */
    override fun isInterpretationEnabled(): Boolean = enabled

    /**
     * Only records where the request came from; nothing is shown here.
     */
    override fun openPanel(from: String) {
        openedFrom = from
    }
}
