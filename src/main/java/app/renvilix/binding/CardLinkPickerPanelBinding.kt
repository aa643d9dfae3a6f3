/*
 * Inflates card_link_picker_panel and resolves every named child by id into a field once, so the
 * panel's code never searches the tree again; the root is stored three times, as rootView,
 * panelLayout and cellEditDragView, all one object.
 */
package app.renvilix.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ee.bear.bitable.card.view.cell.CellEditDragView
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.uikit.fieldcell.style.BaseTagView
import com.bytedance.ee.bear.widgets.universedesign.SpaceEmptyState
import com.ss.android.vc.meeting.module.tab3.widgets.RefreshLayout

/**
 * The views of layout card_link_picker_panel: the drag panel (its root, [panelLayout], also named
 * [cellEditDragView]), the picked records' strip, the search bar, the add-record row, the records'
 * list in its refresh layout, and the loading and empty states.
 */
class CardLinkPickerPanelBinding private constructor(
    private val rootView: CellEditDragView,
    val panelLayout: CellEditDragView,
    val cellEditDragView: CellEditDragView,
    val previewRecyclerView: RecyclerView,
    val searchInput: EditText,
    val clearSearchButton: TextView,
    val cancelSearchButton: TextView,
    val tipView: TextView,
    val addRecordButton: LinearLayout,
    val searchHintText: TextView,
    val searchHintTag: BaseTagView,
    val contentContainer: FrameLayout,
    val refreshLayout: RefreshLayout,
    val recordList: RecyclerView,
    val searchLoadingContainer: FrameLayout,
    val searchLoadingAnimation: LottieAnimationView,
    val searchEmptyState: SpaceEmptyState,
    val loadingContainer: FrameLayout,
    val loadingAnimation: LottieAnimationView,
    val emptyContainer: FrameLayout,
    val emptyState: SpaceEmptyState
) : ViewBinding {
    /**
     * Returns the same object that panelLayout and cellEditDragView hold.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CardLinkPickerPanelBinding {
            // It is inflated with no parent, so the root's layout_ attributes wait until a caller
            // adds it, and the cast throws if the layout's root is another type.
            val root = inflater.inflate(R.layout.card_link_picker_panel, null, false) as CellEditDragView
            // The 21 arguments bind by position: swapping two of the same type, such as
            // clearSearchButton and cancelSearchButton or the two Lottie views, still compiles but
            // wires the wrong views. A new view must therefore go at the same place here and in
            // the constructor.
            return CardLinkPickerPanelBinding(
                root, root, root, root.findViewById(R.id.previewRecyclerView), root.findViewById(R.id.searchInput),
                root.findViewById(R.id.clearSearchButton), root.findViewById(R.id.cancelSearchButton),
                root.findViewById(R.id.tipView), root.findViewById(R.id.addRecordButton),
                root.findViewById(R.id.searchHintText), root.findViewById(R.id.searchHintTag),
                root.findViewById(R.id.contentContainer), root.findViewById(R.id.refreshLayout),
                root.findViewById(R.id.recordList), root.findViewById(R.id.searchLoadingContainer),
                root.findViewById(R.id.searchLoadingAnimation), root.findViewById(R.id.searchEmptyState),
                root.findViewById(R.id.loadingContainer), root.findViewById(R.id.loadingAnimation),
                root.findViewById(R.id.emptyContainer), root.findViewById(R.id.emptyState)
            )
        }
    }
}
