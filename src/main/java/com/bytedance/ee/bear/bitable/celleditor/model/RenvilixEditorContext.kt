package com.bytedance.ee.bear.bitable.celleditor.model

import android.content.Context
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent

/** What a cell editor is opened in: the context, the table's analytics and the user's components. */
class RenvilixEditorContext(
    val context: Context,
    val analytics: BitableAnalytic,
    val userComponent: RenvilixUserComponent?
) {
    /** Reports an edit of a field of [fieldUIType]: the record's values and the label clicked. */
    fun reportEvent(fieldUIType: Any?, record: Map<String, Any?>?, clickLabel: String?) {
        analytics.reportEditEvent(fieldUIType?.toString(), record, clickLabel)
    }
}
