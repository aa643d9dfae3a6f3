/*
 * Defines a kotlinx.serialization model of feature switches and tuning values, mapping snake_case
 * input keys onto Kotlin properties. The model is nested privately inside a singleton object, so
 * only code within that object can build or decode it.
 */
package settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A singleton with no state of its own; its only member is the private config model below.
 */
object FentaNexSettingsDelegate {

    /**
     * Every property has a default, so decoding fills in any missing key: decoding
     * {"engine_destroy_delay_ms": 500} yields a 500 ms delay with every other field at its
     * default. The class-level SerialName fixes the type name written into the serial descriptor,
     * whatever the Kotlin package is. The restart config is nullable, so an explicit null decodes
     * to null, while an absent key yields a fresh default instance.
     */
    @Serializable
    @SerialName("com.valreria.im.internal.delegate.FentaNexSettingsDelegate.AVFixConfig")
    private data class AVFixConfig(
        @SerialName("enable_sender_pool")
        val enableSenderPool: Boolean = true,
        @SerialName("enable_rtc_engine_pool")
        val enableEnginePool: Boolean = true,
        @SerialName("enable_async_engine_creation")
        val enableAsyncEngineCreation: Boolean = true,
        @SerialName("enable_skip_async_engine_creation_on_worker")
        val enableSkipAsyncEngineCreationOnWorker: Boolean = true,
        @SerialName("enable_async_cache_rtc_did")
        val enableAsyncCacheRtcDid: Boolean = true,
        @SerialName("engine_destroy_delay_ms")
        val engineDestroyDelayMs: Long = 0,
        @SerialName("obtain_engine_on_other_destroy")
        val obtainEngineOnOtherDestroy: Boolean = false,
        @SerialName("disable_downgrade_config")
        val disableDowngradeConfig: Boolean = false,
        @SerialName("defer_unstarted_session_destroy")
        val deferUnstartedSessionDestroy: Boolean = true,
        @SerialName("fix_quic_early_stop_invoke")
        val fixQuicEarlyStopInvoke: Boolean = true,
        @SerialName("fix_dora_auto_publish_audio")
        val fixDoraAutoPublishAudio: Boolean = true,
        @SerialName("disable_rtc_aigc_callback_with_code")
        val disableRtcAigcCallbackWithCode: Boolean = false,
        @SerialName("fix_rtc_join_leave_room_sync")
        val fixRtcJoinLeaveRoomSync: Boolean = true,
        @SerialName("fix_rtc_leave_room_invoke")
        val fixRtcLeaveRoomInvoke: Boolean = true,
        @SerialName("reset_loudness_on_first_frame")
        val resetLoudnessOnFirstFrame: Boolean = true,
        @SerialName("enable_finish_session_stats")
        val enableFinishSessionStats: Boolean = true,
        @SerialName("fix_omni_audio_engine_release_in_session")
        val fixOmniAudioEngineReleaseInSession: Boolean = true,
        @SerialName("enable_rtc_lazy_init")
        val enableRtcLazyInit: Boolean = true,
        @SerialName("omni_recorder_silent_restart_config")
        val omniRecorderSilentRestartConfig: SilentRestartConfig? = SilentRestartConfig(),
    )
}
