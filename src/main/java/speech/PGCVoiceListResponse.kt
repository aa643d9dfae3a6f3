/*
 * Gson maps the JSON key pgc_voice_list to pgcVoiceList, which stays null when the key is absent.
 */
package speech

import com.google.gson.annotations.SerializedName
import com.valreria.im.bean.bot.SpeakerVoice

data class PGCVoiceListResponse(
    @SerializedName("pgc_voice_list")
    val pgcVoiceList: List<SpeakerVoice>? = null
)
