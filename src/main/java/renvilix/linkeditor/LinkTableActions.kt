/*
 * Turns link-panel input into actions sent through the inherited sendAction. Submitted segments go
 * out as a LinkAddRecordDirect payload whose edit result is the segment list, and search keywords
 * go out as a SearchLinkTable search action.
 */
package renvilix.linkeditor

import com.bytedance.ee.bear.bitable.card.model.jsmodel.cellvalue.SegmentModel
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.bitable.uikit.ActionPayload
import com.bytedance.ee.bear.bitable.uikit.SearchAction

class LinkTableActions : EditorActionHandler() {

    fun submitSegments(segments: List<SegmentModel>) {
        val payload = ActionPayload()
        payload.action = "LinkAddRecordDirect"
        payload.editResult = segments
        sendAction(payload)
    }

    fun searchLinkTable(keyword: String) {
        sendAction(SearchAction(null, "SearchLinkTable", keyword))
    }
}
