/*
 * Every switch reads AppSettings each time it is called, with no caching, so a settings change
 * shows on the next call.
 */
package com.bytedance.ee.bear.middleground.permission

import com.bytedance.ee.bear.appsetting.AppSettings

/**
 * The documents' permission feature switches, read from the app's settings: a switch is off until
 * the settings turn it on.
 */
object PermissionFeatureUtils {
    /**
     * Every key is this prefix plus a name. For example, isDlpEnabled reads "ccm.permission.dlp",
     * and isShowNewSharePanel(2) reads "ccm.permission.new_share_panel.2".
     */
    private const val PREFIX = "ccm.permission."

    /**
     * All switches go through this one lookup, so changing the prefix or the settings source moves
     * every switch at once.
     */
    private fun isOn(name: String): Boolean = AppSettings.instance.isEnabled(PREFIX + name)

    /**
     * The settings key, not the method name, decides the switch: canKpViewCopy2 reads
     * "kp_view_copy" and isShowThirdChannel2 reads "show_third_channel".
     */
    @JvmStatic fun canKpViewCopy2(): Boolean = isOn("kp_view_copy")
    @JvmStatic fun isAuditControlEnabled(): Boolean = isOn("audit_control")
    @JvmStatic fun isDlpEnabled(): Boolean = isOn("dlp")
    @JvmStatic fun isDlpUploadControlEnabled(): Boolean = isOn("dlp_upload_control")
    @JvmStatic fun isDocMonitorByMailboxEnabled(): Boolean = isOn("doc_monitor_by_mailbox")
    @JvmStatic fun isDocxBaseEnabled(): Boolean = isOn("docx_base")
    @JvmStatic fun isLeaderAuthorizeEnabled(): Boolean = isOn("leader_authorize")
    @JvmStatic fun isOfflineScreenShotPermissionEnabled(): Boolean = isOn("offline_screenshot")
    @JvmStatic fun isOptimizeLinkShareEnabled(): Boolean = isOn("optimize_link_share")
    @JvmStatic fun isPermissionPlatformEnabled(): Boolean = isOn("permission_platform")
    @JvmStatic fun isSearchEntityEnabled(): Boolean = isOn("search_entity")
    @JvmStatic fun isSecretApprovalDefV2Enabled(): Boolean = isOn("secret_approval_def_v2")
    @JvmStatic fun isShowThirdChannel2(): Boolean = isOn("show_third_channel")
    @JvmStatic fun isSinglePageOwnerEnabled(): Boolean = isOn("single_page_owner")
    @JvmStatic fun isTnsBlockEnabled(): Boolean = isOn("tns_block")
    @JvmStatic fun isTransferCheckEnabled(): Boolean = isOn("transfer_check")
    @JvmStatic fun isTransferOwnershipEnabled(): Boolean = isOn("transfer_ownership")
    @JvmStatic fun isWikiShowChannel(): Boolean = isOn("wiki_show_channel")
    @JvmStatic fun isViewControlEnabled(): Boolean = isOn("view_control")

    /** Whether the new share panel shows for a member of [role]; each role has its own switch. */
    @JvmStatic fun isShowNewSharePanel(role: Int): Boolean = isOn("new_share_panel.$role")
}
