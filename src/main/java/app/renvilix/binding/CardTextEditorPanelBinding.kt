/*
 * Inflates card_text_editor_panel and keeps its drag panel, editor and keypad slot; editText and
 * titleBar return those same objects under the number editor's names, with no second lookup.
 */
package app.renvilix.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.view.cell.CellEditDragView
import com.bytedance.ee.bear.bitable.card.view.cell.text.RenvilixTextFieldEditor

/** The views of layout card_text_editor_panel: the cell editor's drag panel, text field and keypad slot. */
class CardTextEditorPanelBinding private constructor(
    private val rootView: View,
    val dragView: CellEditDragView,
    val textEditor: RenvilixTextFieldEditor,
    val keyboardContainer: FrameLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The text field, as the number editor names it. */
    val editText: RenvilixTextFieldEditor
        get() = textEditor

    /** The panel's action bar with the title, as the number editor names it. */
    val titleBar: CellEditDragView
        get() = dragView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CardTextEditorPanelBinding {
            // There is no cast here: the root may be any View, and dragView is a separate child
            // found by id rather than the root itself.
            val root = inflater.inflate(R.layout.card_text_editor_panel, null, false)
            // Each id is looked up only once, at inflation.
            return CardTextEditorPanelBinding(
                root, root.findViewById(R.id.dragView), root.findViewById(R.id.textEditor),
                root.findViewById(R.id.keyboardContainer)
            )
        }
    }
}
