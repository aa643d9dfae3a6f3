/*
 * Gson-mapped page of voices: ugc_voice_list fills ugcVoiceList and has_more fills hasMore.
 */
package voice.ugc

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.valreria.im.bean.bot.SpeakerVoice
import com.valreria.utils.gson.FilterNonNullTypeAdapterFactory

data class UgcVoiceResponse(
  @JsonAdapter(FilterNonNullTypeAdapterFactory::class)
  @SerializedName("ugc_voice_list") val ugcVoiceList: List<SpeakerVoice>? = null,
  @SerializedName("has_more") val hasMore: Boolean? = false
)
