/*
 * A sort panel built on SheetItemPanel. It reads its items under the key "sort", takes its
 * delegate from the fragment-scoped OpPanelViewModel and inflates its own layout. Once the view
 * exists, it takes its title from that delegate. Each bound item forwards its id and value to
 * onItemClicked only while enabled. Back presses close the panel with the exit animation, and
 * onCreateAnimation supplies only the enter animation.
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
import com.bytedance.ee.bear.sheet.panel.oppanel.OpPanelViewModel

class SortSheetFragment : SheetItemPanel<SheetItem>() {

    /**
     * onViewCreated uses the same SORT_KEY to fetch the title, so items and title come from one
     * key.
     */
    override fun getItemsKey(): String {
        return SORT_KEY
    }

    override fun getViewModel(): SheetPanelDelegate<SheetItem> {
        return PluginViewModelProviders.getFragmentViewModel(this, OpPanelViewModel::class.java)
    }

    /**
     * Left empty, so an empty item list produces no extra action here.
     */
    override fun onEmptyItems() {

    }

    private fun closeWithAnimation() {
        removeSelf(R.anim.child_fragment_exit)
    }

    /**
     * Always returns true after starting the animated close.
     */
    override fun handleBack(): Boolean {
        closeWithAnimation()
        return true
    }

    /**
     * Exit returns null, so this method supplies no animation on leaving.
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
        // The base setup runs before the title is set from the delegate.
        super.onViewCreated(view, savedInstanceState)
        setTitle(getViewModel().getPanelTitle(SORT_KEY))
    }

    override fun bindItem(item: SheetItem) {
        super.bindItem(item)
        val itemView = findItemView(item.id)
        // isEnable is checked on each click, so a disabled item keeps a listener that does
        // nothing.
        itemView?.setOnClickListener {
            if (item.isEnable) {
                onItemClicked(item.id, item.value)
            }
        }
    }

    private companion object {
        private val SORT_KEY = "sort"
    }
}
