package com.bytedance.ee.bear.bitable.celleditor.editor.aipolish

import com.bytedance.ee.bear.bitable.celleditor.bean.CommonEditorModel

/** A text cell's AI polish editor model: the cell's text as its value. */
class TextAiPolishEditorModel : CommonEditorModel<String>()
