/*
 * Inflates link_table_picker_panel and resolves its fourteen named children by id into fields
 * once; the root is passed twice, as rootView and dragView, so getRoot and dragView give one
 * object.
 */
package app.renvilix.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.card.view.cell.CellEditDragView
import com.bytedance.ee.bear.bitable.infoarch.nativeview.grid.GridNativeViewContainer
import com.bytedance.ee.bear.bitable.itemview.cell.link.table.SearchConfigIconView
import com.bytedance.ee.bear.widgets.universedesign.SpaceEmptyState

/**
 * The views of layout link_table_picker_panel: the drag panel, the search bar, the add-record row,
 * the linked table's grid, and its loading and error states.
 */
class LinkTablePickerPanelBinding private constructor(
    private val rootView: CellEditDragView,
    val dragView: CellEditDragView,
    val searchEditText: EditText,
    val searchConfig: SearchConfigIconView,
    val cancelSearchButton: TextView,
    val noPermissionRecordTip: TextView,
    val addNewRecordButton: LinearLayout,
    val newRecordText: TextView,
    val linkTableContainer: FrameLayout,
    val nativeViewContainer: GridNativeViewContainer,
    val searchLoadingLayout: FrameLayout,
    val searchLoadingLottie: LottieAnimationView,
    val loadingLayout: FrameLayout,
    val loadingLottie: LottieAnimationView,
    val invalidTableContainer: FrameLayout,
    val invalidView: SpaceEmptyState
) : ViewBinding {
    /**
     * The same object as dragView.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LinkTablePickerPanelBinding {
            // No parent is given, so the root's layout_ attributes take effect only once a caller
            // adds it, and the cast throws if the layout's root is another type.
            val root = inflater.inflate(R.layout.link_table_picker_panel, null, false) as CellEditDragView
            // The arguments bind by position: the three TextViews, the four FrameLayouts and the
            // two Lottie views share types, so a swap still compiles but wires the wrong views.
            // This list must therefore match the constructor's order.
            return LinkTablePickerPanelBinding(
                root, root, root.findViewById(R.id.searchEditText), root.findViewById(R.id.searchConfig),
                root.findViewById(R.id.cancelSearchButton), root.findViewById(R.id.noPermissionRecordTip),
                root.findViewById(R.id.addNewRecordButton), root.findViewById(R.id.newRecordText),
                root.findViewById(R.id.linkTableContainer), root.findViewById(R.id.nativeViewContainer),
                root.findViewById(R.id.searchLoadingLayout), root.findViewById(R.id.searchLoadingLottie),
                root.findViewById(R.id.loadingLayout), root.findViewById(R.id.loadingLottie),
                root.findViewById(R.id.invalidTableContainer), root.findViewById(R.id.invalidView)
            )
        }
    }
}
