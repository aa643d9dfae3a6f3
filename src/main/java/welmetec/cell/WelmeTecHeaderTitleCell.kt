/*
 * Builds the composite top box for a header title cell and keeps its share checkbox and parent
 * container in step with whether any child of that box is visible. createBoxView has to run before
 * bindData, because it stores the box in headerView, which bindData and resolveBgColor read; until
 * then both work with null. The ChatParam and MelteDorData plugins are looked up lazily from the
 * hosting fragment, once per cell. The colour picked from MelteDorData tints the box and also
 * decides whether filterSlots keeps the immerse regen slots.
 */
package welmetec.cell

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.base.text.ThemeResolver
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import app.meltedor.MelteDorData
import chatui.VisibilityListener
import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.chat.cell.slot.MessageInboxRightRegenForImmerseSlotCell
import com.valreria.evdanix.chat.cell.slot.MessageInboxRightStubRegenForImmerseSlotCell
import com.valreria.evdanix.chat.cell.slot.MessageSlotCell
import com.valreria.evdanix.chat.cell.slot.RetrySlotCell
import com.valreria.evdanix.chat.cell.slot.ShareCheckBoxSlotCell
import com.valreria.evdanix.chat.layout.item.BaseBubbleLayout
import com.valreria.evdanix.chat.layout.item.CompositeBoxType
import com.valreria.evdanix.chat.layout.item.CompositeBoxView
import com.valreria.evdanix.chat.list.cell.text.components.top.searchheader.components.SearchReferenceTitleComponent
import com.valreria.common_res.common_ui.R
import message.list.RecyclerFragmentUtils

class WelmeTecHeaderTitleCell : BaseCompositeTextCell<WelmeTecHeaderTitleCellState>(), CellLifecycleListener {
    companion object {
        private var TAG = "WelmeTecHeaderTitleCell"
    }

    /**
     * Lazy, so createBoxView and the attach and detach callbacks all work on one component
     * instance.
     */
    private val searchTitleLazy = lazy { createSearchTitleComponent() }
    private var headerView: CompositeBoxView? = null
    /**
     * The lookup runs on first access, and its result, null included, is cached for the life of
     * this cell.
     */
    private val chatParamLazy = lazy { RecyclerFragmentUtils.findFragmentPlugin(this, ChatParam::class.java) }
    private val immerseComponentLazy = lazy { RecyclerFragmentUtils.findFragmentPlugin(this, MelteDorData::class.java) }

    private fun createSearchTitleComponent() = SearchReferenceTitleComponent()
    private fun getImmerseComponent() = immerseComponentLazy.value
    private fun getSearchTitleComponent() = searchTitleLazy.value
    private fun getChatParam() = chatParamLazy.value
    private fun isViewVisible(it: View) = it.visibility == View.VISIBLE

    override fun createBoxView(
        context: Context,
        boxType: Int
    ): BaseBubbleLayout {
        // Registers the shared search title component before the box is built.
        addComponent(getSearchTitleComponent())
        val pickedColor = getImmerseComponent()?.getBgPickedColor()
        val boxView = CompositeBoxView(context)
        boxView.setImmerseBgColor(pickedColor)
        boxView.setUseSubscribedColor(getChatParam()?.isUseSubscribedColor() ?: false)
        boxView.setBoxType(boxType)
        // Kept so that bindData and resolveBgColor can reach the box; both treat a null here as no
        // box.
        headerView = boxView
        boxView.upCompositeBoxType = CompositeBoxType.CompositeTopBox
        boxView.setItemSpace(show = true, isShowShareAnim = false)
        boxView.setNeedKeepWidthToMaxWidth(true)
        return boxView
    }

    override fun createSlots(position: Int): MutableList<MessageSlotCell<out CellState>> {
        val list = ArrayList<MessageSlotCell<out CellState>>()
        // Only position 0 gets a share checkbox slot; any other position gets an empty list. The
        // list also replaces the slots field, which bindData searches for the checkbox.
        if (position == 0) {
            list.add(ShareCheckBoxSlotCell().apply {
                this.boxType = CompositeBoxType.CompositeTopBox
            })
        }
        slots = list
        return slots
    }

    override fun filterSlots(
        position: Int,
        slots: MutableList<MessageSlotCell<out CellState>>
    ): MutableList<MessageSlotCell<out CellState>> {
        // Position 1 keeps its slots untouched. For any other position, retry slots are removed;
        // when no immerse colour is picked, both immerse regen slot types go as well. Matching is
        // by exact class, so subclasses of these slots stay.
        if (position != 1) {
            // Leading retry slots are skipped here; the result is not used.
            slots.dropWhile { it is RetrySlotCell }
            slots.removeAll { it.javaClass == RetrySlotCell::class.java }
            if (getImmerseComponent()?.getBgPickedColor() == null) {
                slots.removeAll { it.javaClass == MessageInboxRightRegenForImmerseSlotCell::class.java }
                slots.removeAll { it.javaClass == MessageInboxRightStubRegenForImmerseSlotCell::class.java }
            }
        }
        return slots
    }

    override fun bindData(
        view: View,
        state: WelmeTecHeaderTitleCellState,
        cellPos: Int
    ) {
        super.bindData(view, state, cellPos)
        // True if at least one child is VISIBLE, false if none is, and null while headerView is
        // null. For example, children GONE and VISIBLE give true. The later comparisons with true
        // turn null into false.
        val mEnableChoose = headerView?.children?.map {
            isViewVisible(it)
        }?.any { it }
        val defaultBgColor = resolveBgColor()
        (slots.firstOrNull { it is ShareCheckBoxSlotCell } as? ShareCheckBoxSlotCell)?.apply {
            this.setSelectable(mEnableChoose == true)
        }
        (headerView?.parent as? VisibilityListener)?.onVisibilityChanged(
            mEnableChoose == true,
            defaultBgColor
        )
    }

    /**
     * Returns null when no box exists. Otherwise it returns the box's immerse colour or, when that
     * is null, the overlay colour resolved from the theme attribute, with the colour resource as
     * fallback.
     */
    private fun resolveBgColor(): Int? {
        val resources = headerView?.context ?: return null
        return headerView?.getImmerseBgColor()
            ?: ContextCompat.getColor(
                resources,
                ThemeResolver.resolveThemedAttributes(
                    R.attr.valreria_base_2_overlay,
                    resources,
                    R.color.valreria_base_2_overlay
                )
            )
    }

    override fun onPositionChanged(i: Int) {
        super<BaseCompositeTextCell>.onPositionChanged(i)
    }

    /**
     * Attach and detach are passed straight to the search title component so it follows the cell's
     * lifecycle.
     */
    override fun onCellAttached() {
        getSearchTitleComponent().onCellAttached()
    }

    override fun onCellDetached() {
        getSearchTitleComponent().onCellDetached()
    }
}
