package meeting.subtitle

import app.videochat.entity.LanguageDescriptionEntity
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.mm.subtitle.control.MMSubtitleHost

/**
 * A meeting's subtitle languages as the subtitle dialogs read and set them: the languages that can
 * be spoken (the first is spoken until another is picked), those the subtitles can be translated
 * into (none picked at first), and whether the subtitles show both languages.
 */
class SubtitleLanguageState(
    private val videoChat: VideoChat?,
    private val spokenLanguages: List<LanguageDescriptionEntity>,
    private val translateLanguages: List<LanguageDescriptionEntity>,
    private val subtitleVisible: Boolean,
    private val meetingActive: Boolean,
) : MMSubtitleHost.MMSubtitleHostView {
    private var spoken: LanguageDescriptionEntity? = spokenLanguages.firstOrNull()
    private var translate: LanguageDescriptionEntity? = null

    /** Whether the subtitles show the translation beside the spoken language. */
    var bilingual: Boolean = false
        private set

    override fun isMeetingActive(): Boolean = meetingActive

    override fun isSubtitleVisible(): Boolean = subtitleVisible

    override fun isSubtitleEnabled(): Boolean = bilingual

    override fun setSubtitleEnabled(enabled: Boolean) {
        bilingual = enabled
    }

    override fun getVideoChat(): VideoChat? = videoChat

    override fun getSourceLanguages(): List<LanguageDescriptionEntity> = translateLanguages

    override fun getSourceLanguage(): LanguageDescriptionEntity? = translate

    override fun setTranslateLanguage(language: LanguageDescriptionEntity) {
        translate = language
    }

    override fun getTranslateLanguages(): List<LanguageDescriptionEntity> = spokenLanguages

    override fun getSpokenLanguage(): LanguageDescriptionEntity? = spoken

    override fun setSourceLanguage(language: LanguageDescriptionEntity) {
        spoken = language
    }
}
