/*
 * Sends named analytics events through the scene's event bridge, and each report method builds its
 * own parameter map. track adds the scene's biz to every event, and events are dropped silently
 * when there is no event bridge. reportEditEvent puts the record's values first, so field_type and
 * click overwrite keys of the same name. For example, record {"name":"a"} with field "rating" and
 * label "confirm" sends name, field_type, click and biz.
 */
package com.bytedance.ee.bear.bitable.common.analytic

import com.bytedance.ee.bear.contract.WebEventBridge

/** The table's analytics events, tracked through the scene's web event bridge with the scene's biz. */
class BitableAnalytic(private val scene: SceneInfo) {
    /** Where the events of a table page go, and the biz they are tagged with. */
    interface SceneInfo {
        val eventBridge: WebEventBridge?
        val biz: String?
    }

    private fun track(event: String, params: Map<String, Any?>) {
        // "biz" is added last, so it replaces any "biz" key the caller's params carried.
        scene.eventBridge?.trackEvent(event, params + ("biz" to scene.biz))
    }

    /**
     * true reports click "add", and false reports "remove".
     */
    fun reportAddToWorkbenchClick(add: Boolean) =
        track("ccm_bitable_add_to_workbench_click", mapOf("click" to if (add) "add" else "remove"))

    fun reportAddToWorkbenchFailed(reason: String) =
        track("ccm_bitable_add_to_workbench_failed", mapOf("reason" to reason))

    fun reportEditPanelView(fieldType: String?, empty: Boolean) =
        track("ccm_bitable_edit_panel_view", mapOf("field_type" to fieldType, "is_empty" to empty))

    fun reportEditPanelClick(fieldType: String?, empty: Boolean, click: String) =
        track("ccm_bitable_edit_panel_click", mapOf("field_type" to fieldType, "is_empty" to empty, "click" to click))

    fun reportScanEntry(sourceType: String, inputTypeDefault: Boolean) =
        track("ccm_bitable_scan_entry_click", mapOf("source_type" to sourceType, "is_default_input" to inputTypeDefault))

    fun reportScanPageAction(sourceType: String, click: String, inputTypeDefault: Boolean) =
        track("ccm_bitable_scan_page_click", mapOf("source_type" to sourceType, "click" to click, "is_default_input" to inputTypeDefault))

    fun reportScanResult(sourceType: String, success: Boolean, fromAlbum: Boolean, inputTypeDefault: Boolean) =
        track(
            "ccm_bitable_scan_result",
            mapOf("source_type" to sourceType, "is_success" to success, "from_album" to fromAlbum, "is_default_input" to inputTypeDefault)
        )

    fun reportKeyboardValue(value: Int) =
        track("ccm_bitable_number_keyboard_click", mapOf("value" to value))

    /** A rating picked in a rating field's panel, with the field's rating symbol. */
    fun reportRatingChange(symbol: String?) =
        track("ccm_bitable_rating_change", mapOf("rating_symbol" to symbol))

    /** An edit of a field: its type, the record's values and the label clicked. */
    fun reportEditEvent(fieldType: String?, record: Map<String, Any?>?, clickLabel: String?) =
        track("ccm_bitable_cell_edit", (record ?: emptyMap()) + mapOf("field_type" to fieldType, "click" to clickLabel))
}
