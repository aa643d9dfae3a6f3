/*
 * Inflates barcode_edit_panel and looks up its three child views once so callers can reach them as
 * fields; the root also serves as dragView.
 */
package app.renvilix.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.view.cell.CellEditDragView
import com.bytedance.ee.bear.bitable.card.view.cell.text.RenvilixAtEditText
import com.norriren.component.universe_design.button.UDButton

/** The views of layout barcode_edit_panel: the drag panel, the text field and the scan button. */
class BarcodeEditPanelBinding private constructor(
    private val rootView: CellEditDragView,
    val dragView: CellEditDragView,
    val inputBarParent: FrameLayout,
    val inputBarCode: RenvilixAtEditText,
    val scanInputBtn: UDButton
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BarcodeEditPanelBinding {
            // With no parent, the root's own layout_ attributes take effect only once a caller
            // adds it somewhere, and the cast fails if the layout's root is not a
            // CellEditDragView.
            val root = inflater.inflate(R.layout.barcode_edit_panel, null, false) as CellEditDragView
            // The arguments go in constructor order, with the root passed twice.
            return BarcodeEditPanelBinding(
                root, root, root.findViewById(R.id.inputBarParent), root.findViewById(R.id.inputBarCode),
                root.findViewById(R.id.scanInputBtn)
            )
        }
    }
}
