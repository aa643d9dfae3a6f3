/*
 * Decides whether a speaker voice may be edited; after the voiceType gate, any one of three
 * conditions grants editing.
 */
package realtime.config

import com.valreria.im.bean.bot.SpeakerVoice
import com.valreria.platform.model.EditPos
import com.valreria.platform.service.AccountService
import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.utils.StringUtils2

fun canEdit(speaker: SpeakerVoice?, editPos: EditPos?): Boolean {
    // 不可编辑音色类型，直接不允许编辑
    if (speaker == null || editPos == null || !editPos.voiceType) {
        return false
    }

    // 非混音，或语言满足配置，或本人创建，允许编辑
    val mixLimit = speaker.mixVoiceList?.size ?: 0
    return mixLimit <= 1 ||
            FlowSettingsProxy.getVoiceSettings().isLanguageSupported(speaker.languageCode) ||
            isCreatedByCurrentUser(speaker)
}

// 用户创建的音色，允许编辑
fun isCreatedByCurrentUser(speaker: SpeakerVoice?): Boolean {
    if (speaker == null) return false

    // A creatorId that StringUtils2 treats as empty never matches, whatever getUserId returns.
    return StringUtils2.isNotEmpty(speaker.creatorId)
            && speaker.creatorId == AccountService.getUserId()
}
