/*
 * Backs the spoken-language picker with fixed inputs and records what the picker reports. The
 * host-view getters return the constructor's values, setSourceLanguage changes the spoken
 * language, and the language callback sets chosen.
 */
package spokenlanguage

import app.videochat.entity.LanguageDescriptionEntity
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost
import vc.subtitle.callback.LanguageListener

/**
 * A meeting's spoken language as the spoken-language picker reads and sets it: the languages the
 * meeting offers, the one picked, and whether the picker was left with the back button.
 */
class SpokenLanguageState(
    private val videoChat: VideoChat?,
    private val languages: List<LanguageDescriptionEntity>,
    private val subtitleVisible: Boolean,
) : MMSubtitleHost.HostView, LanguageListener {
    /**
     * Starts at the first offered language, or null when none are offered.
     */
    private var spoken: LanguageDescriptionEntity? = languages.firstOrNull()

    /** The language last chosen in the picker; null until one is. */
    var chosen: LanguageDescriptionEntity? = null
        private set

    /** Whether the picker was last closed with its back button. */
    var closedByBack: Boolean = false
        private set

    override fun isSubtitleVisible(): Boolean = subtitleVisible

    override fun getVideoChat(): VideoChat? = videoChat

    override fun getTranslateLanguages(): List<LanguageDescriptionEntity> = languages

    override fun getSpokenLanguage(): LanguageDescriptionEntity? = spoken

    /**
     * Later getSpokenLanguage calls return this language.
     */
    override fun setSourceLanguage(language: LanguageDescriptionEntity) {
        spoken = language
    }

    /**
     * Sets chosen only; the spoken language stays the same until setSourceLanguage is called.
     */
    override fun onLanguageChanged(language: LanguageDescriptionEntity) {
        chosen = language
    }

    override fun onAutoTranslateChanged(autoTranslate: Boolean) {
        closedByBack = autoTranslate
    }
}
