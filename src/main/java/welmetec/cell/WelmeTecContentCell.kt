/*
 * Builds the view for a WelmeTecContentCellState: a composite middle box, kept at max width with
 * no item spacing, under a header component. The box colours come from the fragment's MelteDorData
 * and ChatParam plugins, each looked up on first use and then cached for the cell's life. One
 * header instance per cell is added in createBoxView and reused by position updates and the
 * recycle check. Slot filtering drops retry slots, and also drops both regen slot kinds when no
 * immersive colour is picked, unless the int argument is 1.
 */
package welmetec.cell

import android.content.Context
import android.view.View
import app.cell.CellState
import app.chat.actionbar.BaseCompositeTextCell
import app.meltedor.MelteDorData
import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.chat.cell.slot.MessageInboxRightRegenForImmerseSlotCell
import com.valreria.evdanix.chat.cell.slot.MessageInboxRightStubRegenForImmerseSlotCell
import com.valreria.evdanix.chat.cell.slot.MessageSlotCell
import com.valreria.evdanix.chat.cell.slot.RetrySlotCell
import com.valreria.evdanix.chat.layout.item.BaseBubbleLayout
import com.valreria.evdanix.chat.layout.item.CompositeBoxType
import com.valreria.evdanix.chat.layout.item.CompositeBoxView
import com.valreria.evdanix.chat.list.cell.text.components.top.searchheader.components.WelmeTecCellComponent
import message.list.RecyclerFragmentUtils

class WelmeTecContentCell : BaseCompositeTextCell<WelmeTecContentCellState>(), CellLifecycleListener {
    companion object {
        private var cellName = "WelmeTecContentCell"

        /**
         * A fresh WelmeTecCellComponent is built on every read, so each cell keeps one through
         * headerComponentLazy.
         */
        private val headerComponent: WelmeTecCellComponent
            get() = WelmeTecCellComponent()

        /**
         * Matches only the exact RetrySlotCell class, so a subclass instance does not match.
         */
        private fun isFirstSlotCell(messageSlotCell: MessageSlotCell<*>): Boolean {
            return messageSlotCell.javaClass == RetrySlotCell::class.java
        }

        private fun isRegenSlotCell(messageSlotCell: MessageSlotCell<*>): Boolean {
            return messageSlotCell.javaClass == MessageInboxRightRegenForImmerseSlotCell::class.java
        }

        private fun isRegenStubSlotCell(messageSlotCell: MessageSlotCell<*>): Boolean {
            return messageSlotCell.javaClass == MessageInboxRightStubRegenForImmerseSlotCell::class.java
        }

        /**
         * May return null. It is called only through the lazies below, so each lookup runs at most
         * once per cell.
         */
        private fun createWelmeTecParam(cell: WelmeTecContentCell): MelteDorData? {
            return RecyclerFragmentUtils.findFragmentPlugin<MelteDorData>(cell, MelteDorData::class.java)
        }

        private fun createChatParam(cell: WelmeTecContentCell): ChatParam? {
            return RecyclerFragmentUtils.findFragmentPlugin<ChatParam>(cell, ChatParam::class.java)
        }
    }

    /**
     * This is the instance that createBoxView adds, so onPositionChanged and shouldRecycle reach
     * the header that was added.
     */
    private val headerComponentLazy: Lazy<WelmeTecCellComponent> = lazy { headerComponent }
    /**
     * Kotlin lazy caches a null result too, so a plugin missing on first access stays missing for
     * this cell.
     */
    private val chatParamLazy: Lazy<ChatParam?> = lazy { createChatParam(this) }
    private val welmeTecParamLazy: Lazy<MelteDorData?> = lazy { createWelmeTecParam(this) }
    private var cellView: CompositeBoxView? = null

    private fun getWelmeTecParam(): MelteDorData? {
        return this.welmeTecParamLazy.value
    }

    private fun getChatParam(): ChatParam? {
        return this.chatParamLazy.value
    }

    private fun getHeaderComponent(): WelmeTecCellComponent {
        return this.headerComponentLazy.value
    }

    /**
     * The header component is added before the box. The colour is null without a MelteDorData
     * plugin, and subscribed colour needs a ChatParam that allows it.
     */
    override fun createBoxView(context: Context, int: Int): BaseBubbleLayout {
        addComponent(getHeaderComponent())
        val welmeTecParam: MelteDorData? = getWelmeTecParam()
        // Null either when the plugin is absent or when it has no picked colour.
        val immerseBgPickedColor = (if (welmeTecParam != null) welmeTecParam.bgPickedColor else null)
        var compositeBoxView = CompositeBoxView(context)
        compositeBoxView.setImmerseBgColor(immerseBgPickedColor)
        val chatParam: ChatParam? = getChatParam()
        compositeBoxView.setUseSubscribedColor(chatParam != null && chatParam.isUseSubscribedColor())
        compositeBoxView.setBoxType(int)
        this.cellView = compositeBoxView
        compositeBoxView.setUpCompositeBoxType(CompositeBoxType.CompositeMiddleBox)
        compositeBoxView.setItemSpace(false, false)
        compositeBoxView.setNeedKeepWidthToMaxWidth(true)
        return compositeBoxView
    }

    /**
     * If createBoxView has not run yet, this call creates the header instance through the lazy.
     */
    override fun onPositionChanged(i: Int) {
        getHeaderComponent().updatePosition(i)
    }

    override fun createSlots(int: Int): List<MessageSlotCell<out CellState>> {
        return emptyList()
    }

    /**
     * With int 1 the list comes back untouched. Otherwise it is changed in place and returned as
     * the same object. With no picked colour, [RetrySlotCell, regen, regen stub, other] becomes
     * [other]; with a colour it becomes [regen, regen stub, other].
     */
    override fun filterSlots(int: Int, mutableList: MutableList<MessageSlotCell<out CellState>>): List<MessageSlotCell<out CellState>> {
        if (int != 1) {
            mutableList.dropWhile { it is RetrySlotCell }
            mutableList.removeAll { isFirstSlotCell(it) }
            // True both when no MelteDorData plugin exists and when its colour is null.
            if (getWelmeTecParam()?.bgPickedColor == null) {
                mutableList.removeAll { isRegenSlotCell(it) }
                mutableList.removeAll { isRegenStubSlotCell(it) }
            }
        }
        return mutableList
    }

    override fun afterBind(view: View, welmeTecContentCellState: WelmeTecContentCellState, int: Int) {
        super.afterBind(view, welmeTecContentCellState, int)
    }

    /**
     * The answer comes from the header alone; the view and int are not consulted.
     */
    override fun shouldRecycle(view: View, welmeTecContentCellState: WelmeTecContentCellState, int: Int): Boolean {
        return getHeaderComponent().isRecycleHandled(welmeTecContentCellState)
    }
}
