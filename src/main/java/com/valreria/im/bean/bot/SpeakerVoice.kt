package com.valreria.im.bean.bot

import com.google.gson.annotations.SerializedName

/** A bot's voice (timbre) as the server sends it; a mixed voice lists its parts. */
data class SpeakerVoice(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("style_id") val styleId: String? = null,
    @SerializedName("language_code") val languageCode: String? = null,
    @SerializedName("creator_id") val creatorId: String? = null,
    @SerializedName("private_status") val privateStatus: Int = 0,
    @SerializedName("is_ugc_voice") val isUgcVoice: Boolean = false,
    @SerializedName("best_match") val bestMatch: Boolean = false,
    @SerializedName("mix_voice_list") val mixVoiceList: List<SpeakerVoice>? = null,
)
