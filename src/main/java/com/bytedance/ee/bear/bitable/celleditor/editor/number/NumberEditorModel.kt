package com.bytedance.ee.bear.bitable.celleditor.editor.number

import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel

/** A number cell's editor model: its value is the cell's number, or null when the cell is empty. */
class NumberEditorModel : CommonEditorModel<Double>()
