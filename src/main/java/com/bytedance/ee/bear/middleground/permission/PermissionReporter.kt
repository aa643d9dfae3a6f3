/*
 * Every report goes through send, which builds a JSONObject from key-value pairs and passes it to
 * Statistics with an event name. Most share-dialog reports differ only in their action value. The
 * check and click reports share one field set read from PermissionReportInfo.
 */
package com.bytedance.ee.bear.middleground.permission

import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionReportInfo
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/**
 * Reports the documents' permission and share events to the program's analytics, one event each.
 */
object PermissionReporter {
    private const val SHARE_DIALOG = "ccm_permission_share_dialog"
    private const val PERMISSION_CHECK = "ccm_permission_check"
    private const val PERMISSION_CLICK = "ccm_permission_click"
    private const val SHARE_PANEL_CLICK = "ccm_permission_share_panel_click"

    private fun send(event: String, vararg params: Pair<String, Any?>) {
        val json = JSONObject()
        // A null value is put as JSONObject.NULL, so the key stays in the event; for example, a
        // null reason gives "reason":null. A key given twice keeps its last value.
        params.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
        Statistics.sendEvent(event, json)
    }

    /**
     * Each of these sends only the action key; for example, reportRetry sends {"action":"retry"}.
     */
    @JvmStatic fun reportCancel() = send(SHARE_DIALOG, "action" to "cancel")
    @JvmStatic fun reportConfirm() = send(SHARE_DIALOG, "action" to "confirm")
    @JvmStatic fun reportDismiss() = send(SHARE_DIALOG, "action" to "dismiss")
    @JvmStatic fun reportRetry() = send(SHARE_DIALOG, "action" to "retry")
    @JvmStatic fun reportLinkCopied() = send(SHARE_DIALOG, "action" to "link_copied")
    @JvmStatic fun reportShareSuccess() = send(SHARE_DIALOG, "action" to "share_success")

    @JvmStatic
    fun reportToggleChanged(isOpen: Boolean) = send(SHARE_DIALOG, "action" to "toggle", "open" to isOpen)

    @JvmStatic
    fun reportPermissionChanged(isToEmpty: Boolean, isToggle: Boolean) =
        send(SHARE_DIALOG, "action" to "permission_changed", "to_empty" to isToEmpty, "toggle" to isToggle)

    /** Collaborators were added: who, with which permission and why, and the approval it needs. */
    @JvmStatic
    fun reportShareSubmitted(
        names: String?, permission: Int, reason: String?, hasSingleOwner: Boolean, approvalCode: String?,
        assignee: String?, isExternal: Boolean, passportUrl: String?, owner: String?
    ) = send(
        SHARE_DIALOG, "action" to "share_submitted", "names" to names, "permission" to permission,
        "reason" to reason, "has_single_owner" to hasSingleOwner, "approval_code" to approvalCode,
        "assignee" to assignee, "is_external" to isExternal, "passport_url" to passportUrl, "owner" to owner
    )

    /**
     * Both reports send the same six fields, so only the event name tells a check from a click.
     */
    @JvmStatic fun reportCheckResult(info: PermissionReportInfo) = send(PERMISSION_CHECK, *info.params())
    @JvmStatic fun reportClickResult(info: PermissionReportInfo) = send(PERMISSION_CLICK, *info.params())

    /**
     * Share-panel clicks name the tapped entry in "item".
     */
    @JvmStatic fun reportDocLinkShareClick() = send(SHARE_PANEL_CLICK, "item" to "doc_link")
    @JvmStatic fun reportRenvilixProClick() = send(SHARE_PANEL_CLICK, "item" to "renvilix_pro")

    /**
     * The spread operator in the callers turns this array into send's varargs, keeping this order.
     */
    private fun PermissionReportInfo.params(): Array<Pair<String, Any?>> = arrayOf(
        "allow" to allow, "domain" to domain, "type" to type, "operation" to operation,
        "has_net" to hasNet, "block_type" to blockType
    )
}
