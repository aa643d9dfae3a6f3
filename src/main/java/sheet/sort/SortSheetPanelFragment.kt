/*
 * A sort panel on SheetItemPanel. It lists items stored under the literal key "sort" and gets its
 * delegate from the fragment-scoped OperationPanelHost view model. It inflates the sort layout and
 * sets its title from that delegate once the view is created. Clicks on enabled items go to
 * onItemClicked with the item's id and value. Back closes the panel through removeSelf with the
 * exit animation, and only entering is animated from onCreateAnimation.
 */
package sheet.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders
import com.bytedance.ee.bear.sheet.R
import com.bytedance.ee.bear.sheet.panel.SheetItem
import com.bytedance.ee.bear.sheet.panel.SheetItemPanel
import com.bytedance.ee.bear.sheet.panel.SheetPanelDelegate
import com.bytedance.ee.bear.sheet.panel.oppanel.OperationPanelHost

class SortSheetPanelFragment : SheetItemPanel<SheetItem>() {

    /**
     * onViewCreated repeats this "sort" literal for the title, so both must change together.
     */
    override fun getItemsKey(): String {
        return "sort"
    }

    override fun getViewModel(): SheetPanelDelegate<SheetItem> {
        return PluginViewModelProviders.getFragmentViewModel(this, OperationPanelHost::class.java)
    }

    /**
     * Empty body, so nothing happens here when no items are present.
     */
    override fun onEmptyItems() {

    }

    private fun closeWithAnimation() {
        removeSelf(R.anim.child_fragment_exit)
    }

    /**
     * Reports back as handled by returning true once removal has begun.
     */
    override fun handleBack(): Boolean {
        closeWithAnimation()
        return true
    }

    /**
     * Returning null when not entering means this method adds no exit animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) AnimationUtils.loadAnimation(
            context,
            R.anim.child_fragment_enter
        ) else null

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sheet_sort_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is looked up only after the base class has set up the view.
        setTitle(getViewModel().getPanelTitle("sort"))
    }

    override fun bindItem(item: SheetItem) {
        super.bindItem(item)
        val itemView = findItemView(item.id)
        // findItemView may return null, in which case the item gets no listener.
        itemView?.setOnClickListener {
            if (item.isEnable) {
                onItemClicked(item.id, item.value)
            }
        }
    }

    private companion object
}
