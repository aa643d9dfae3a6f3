/*
 * Holds the onboarding tip timing for realtime video, defaulting to a new TipDisplayConfig.
 */
package realtime.config

import com.google.gson.annotations.SerializedName

data class RealtimeVLMOfficialNoticeConfig(
    @SerializedName("realtime_video_onboarding_time")
    val realtimeVideoOnboardingTimeConfig: TipDisplayConfig? = TipDisplayConfig()
)
