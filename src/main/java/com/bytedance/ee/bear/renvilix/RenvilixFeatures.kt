/*
 * Gives each table feature switch a named static check. Every check passes its key to AppSettings
 * through one private helper, so adding a switch means adding one method with its key.
 */
package com.bytedance.ee.bear.renvilix

import com.bytedance.ee.bear.appsetting.AppSettings

/** The tables' feature switches, read from the app's settings (each off until it is set). */
object RenvilixFeatures {
    /**
     * The key string alone decides which setting is read, so a mistyped key reads some other
     * setting.
     */
    private fun on(key: String) = AppSettings.instance.isEnabled(key)

    /**
     * JvmStatic lets Java callers write RenvilixFeatures.isBoostCreateEnabled() without going
     * through INSTANCE.
     */
    @JvmStatic
    fun isBoostCreateEnabled() = on("ccm.bitable.homepage_boost_create")

    @JvmStatic
    fun isHomepageBoostEnabled() = on("ccm.bitable.homepage_boost")

    @JvmStatic
    fun isFlagLSEnabled() = on("ccm.bitable.attachment_flag_ls")

    @JvmStatic
    fun isDashboardMobilePrefetchEnabled() = on("ccm.bitable.dashboard_mobile_prefetch")

    @JvmStatic
    fun isBigScreenPanelEnabled() = on("ccm.bitable.big_screen_panel")

    @JvmStatic
    fun isBigScreenPanelV2Enabled() = on("ccm.bitable.big_screen_panel_v2")

    @JvmStatic
    fun isRemoteComputeEnabled() = on("ccm.bitable.remote_compute")

    @JvmStatic
    fun isTitleClearEnabled() = on("ccm.bitable.link_picker_title_clear")

    @JvmStatic
    fun isRoleDetailV2Enabled() = on("ccm.bitable.role_detail_v2")

    @JvmStatic
    fun isDeviceInfoEditReportEnabled() = on("ccm.bitable.device_info_edit_report")

    /** Link fields share one linked table per table id instead of building one each. */
    @JvmStatic
    fun isLinkFieldMemoryLargeFixEnabled() = on("ccm.bitable.link_field_memory_large_fix")
}
