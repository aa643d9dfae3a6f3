package com.bytedance.ee.bear.bitable.celleditor.bean

/** Which cell an editor edits: the table, record and field ids, and the base (document) of the table. */
data class EditorLocation(
    var tableId: String? = null,
    var recordId: String? = null,
    var fieldId: String? = null,
    var baseId: String? = null
)
