/*
 * Carries a barcode cell's editor settings as plain mutable fields whose defaults allow typing and
 * scanning and mark the cell as outside a form.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor.barcode

import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel

/**
 * A barcode cell's editor model: its value (the cell's segments), whether it sits in a form,
 * how it is entered ([inputType] 0: typed or scanned; else scanned only), and whether typing and
 * scanning are allowed.
 */
class BarcodeEditorModel : CommonEditorModel<Any>() {
    var isForm: Boolean = false
    var inputType: Int = 0
    var textEditable: Boolean = true
    var scanEnable: Boolean = true
}
