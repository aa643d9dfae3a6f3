package keyboard.anchor

import com.ss.android.lark.keyboard.edittext2.base.FunctionEditText

/** What the anchor editors of one message editor share: its text field. */
class AnchorEditorContext(val editText: FunctionEditText)
