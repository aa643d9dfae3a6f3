/*
 * Reads the flow pages' settings from one private preferences file of the application, anew on
 * every call. Nothing is cached here, so a value written to the file is seen at the next read.
 * Boolean switches go through isOn, while a few getters read a string set, an int or a string and
 * wrap it in a small holder. The application instance must exist before any getter runs.
 */
package com.valreria.platform.service

import android.content.Context
import com.ss.android.lark.LarkApplication

/**
 * The flow pages' settings switches, kept in the "flow_settings" preferences; a switch that was
 * never set is off.
 */
object FlowSettingsProxy {
    /**
     * All settings share this file, so its name must match wherever the values are written.
     */
    private const val PREFS_NAME = "flow_settings"

    /** This object, for callers that reach it through an instance. */
    val instance: FlowSettingsProxy
        get() = this

    /**
     * Looks the file up through the application on each read instead of holding a reference, so
     * any caller can use it once the application exists.
     */
    private fun isOn(key: String): Boolean =
        LarkApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false)

    /**
     * Each getter below has its own key, and no two getters share one.
     */
    fun enableAccessMediaLocation(): Boolean = isOn("enable_access_media_location")

    fun isUploadTokenCacheEnabled(): Boolean = isOn("upload_token_cache_enabled")

    fun isShowUserInfo(): Boolean = isOn("show_user_info")

    fun isPartialAccessEnabled(): Boolean = isOn("partial_access_enabled")

    fun isHtmlCopyEnabled(): Boolean = isOn("html_copy_enabled")

    fun isArgb8888Enabled(): Boolean = isOn("argb_8888_enabled")

    /** The voice settings: the languages set under "voice_edit_languages". */
    fun getVoiceSettings(): VoiceSettings = VoiceSettings(
        LarkApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getStringSet("voice_edit_languages", null).orEmpty()
    )

    /** The thinking-fold settings: whether a thinking part may only fold half way ("welme_tec_only_half_fold"). */
    fun getWelmeTecConf(): app.featureconfig2.WelmeTecConf = app.featureconfig2.WelmeTecConf(isOn("welme_tec_only_half_fold"))

    fun isResourceAccessEnabled(): Boolean = isOn("resource_access_enabled")

    /** The image settings: the longest side (px) a picked image is decoded at ("image_max_size", 1920 if unset). */
    fun getImageConfig(): ImageConfig = ImageConfig(
        LarkApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("image_max_size", 1920)
    )

    /** The review settings: whether uploaded images are checked for faces ("review_check_face"). */
    fun getReviewSettings(): ReviewSettings = ReviewSettings(isOn("review_check_face"))

    /** The chat's settings: whether sent camera pictures are also saved to the album ("save_enabled"). */
    fun getSettings(): FlowSettings = FlowSettings(isOn("save_enabled"))

    /** The camera settings: whether the camera starts at once with its page ("start_camera_sync"). */
    fun getCameraSettings(): CameraSettings = CameraSettings(isOn("start_camera_sync"))

    /** The toast texts of downgraded features ("downgrade_feature_disable_cn"); null when none is set. */
    fun getFlowDowngradeToastConfig(): FlowDowngradeToastConfig? =
        LarkApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString("downgrade_feature_disable_cn", null)?.let { FlowDowngradeToastConfig(it) }

    /** The chat's file upload policy, as JSON ("upload_file_policy"); null when unset. */
    fun getUploadFilePolicyJson(): String? =
        LarkApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("upload_file_policy", null)

    /**
     * A holder carries the value read when its getter ran and does not see later changes to the
     * preferences.
     */
    class FlowSettings(private val saveEnabled: Boolean) {
        fun isSaveEnabled(): Boolean = saveEnabled
    }

    class CameraSettings(private val startCameraSync: Boolean) {
        fun isStartCameraSync(): Boolean = startCameraSync
    }

    /**
     * The type allows a null text, but the getter builds a holder only from a stored string.
     */
    class FlowDowngradeToastConfig(val trafficDegradationFeatureDisableCn: String?)

    /**
     * A stored int is taken as it is; 1920 appears only when the key is absent.
     */
    class ImageConfig(val size: Int)

    class ReviewSettings(private val checkFace: Boolean) {
        fun isCheckFaceEnabled(): Boolean = checkFace
    }
}
