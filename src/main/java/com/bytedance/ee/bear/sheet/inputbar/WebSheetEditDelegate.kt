/*
 * Turns each edit into a map and sends it through callJs. The formula variant adds a nested
 * formulaMeta map beside the same base keys.
 */
package com.bytedance.ee.bear.sheet.inputbar

import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment

/** Sends the input bar's edits to the sheet's page ([WebEventBridge], event [EVENT]). */
class WebSheetEditDelegate(private val bridge: WebEventBridge) : SheetEditDelegate {
    override fun updateSheetEdit(cellType: Int, segments: List<BaseSegment>, format: String?, dateType: String?, cellInfo: String?) {
        bridge.callJs(EVENT, params(cellType, segments, format, dateType, cellInfo))
    }

    override fun updateSheetEditWithFormulaMeta(
        cellType: Int,
        segments: List<BaseSegment>,
        format: String?,
        dateType: String?,
        cellInfo: String?,
        selectionStart: Int,
        selectionEnd: Int,
        source: String,
        hasComposing: Boolean,
    ) {
        bridge.callJs(
            EVENT,
            params(cellType, segments, format, dateType, cellInfo) + mapOf(
                "formulaMeta" to mapOf(
                    "selectionStart" to selectionStart,
                    "selectionEnd" to selectionEnd,
                    "source" to source,
                    "hasComposing" to hasComposing,
                )
            )
        )
    }

    /**
     * Segments become a list of maps through each segment's toMap. A null format, dateType or
     * cellInfo stays in the map as a null entry rather than being dropped, so type 1 with one text
     * segment sends value [{type: text, text: …}] beside three nulls.
     */
    private fun params(cellType: Int, segments: List<BaseSegment>, format: String?, dateType: String?, cellInfo: String?) =
        mapOf(
            "type" to cellType,
            "value" to segments.map { it.toMap() },
            "format" to format,
            "dateType" to dateType,
            "cellInfo" to cellInfo,
        )

    companion object {
        const val EVENT = "biz.sheet.updateSheetEdit"
    }
}
