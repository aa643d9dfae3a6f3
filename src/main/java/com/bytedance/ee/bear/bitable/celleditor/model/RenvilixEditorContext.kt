/*
 * Bundles what an editor needs from its host: the context, the analytics, the user component, the
 * cell view provider and the copy permission. reportEvent forwards edit events to the analytics.
 * createEditorBridge returns a checker that reads copyAllowed each time it is asked, so later
 * changes to copyAllowed also apply to checkers already handed out.
 */
package com.bytedance.ee.bear.bitable.celleditor.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import card.cell.PermissionCopyChecker
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent

/** What a cell editor is opened in: the context, the table's analytics and the user's components. */
class RenvilixEditorContext(
    val context: Context,
    val analytics: BitableAnalytic,
    val userComponent: RenvilixUserComponent?
) {
    /** Reports an edit of a field of [fieldUIType]: the record's values and the label clicked. */
    /** The table's cell view the editor opened over, or null when there is none. */
    var cellViewProvider: (() -> CellViewHost?)? = null

    /** Whether the cell's text may be copied out of its editor. */
    var copyAllowed: Boolean = true

    /** The check the editor's text fields ask before text is copied or cut. */
    fun createEditorBridge(): PermissionCopyChecker = PermissionCopyChecker { copyAllowed }

    /** The cell view under an editor: told how high the editor panel is (0 once it closes). */
    class CellViewHost {
        /**
         * Starts with no value, so observers get nothing until a height is posted.
         */
        val editorPanelHeight = MutableLiveData<Int>()
    }

    /**
     * fieldUIType is sent as its toString, so EFieldUIType.RATING reports "RATING" rather than its
     * reportValue "rating"; null stays null.
     */
    fun reportEvent(fieldUIType: Any?, record: Map<String, Any?>?, clickLabel: String?) {
        analytics.reportEditEvent(fieldUIType?.toString(), record, clickLabel)
    }
}
