/*
 * Builds the view for a WelmeTecReferenceCellState: a composite middle box at max width with no
 * item spacing, under a HeaderComponent2. MelteDorData and ChatParam are fetched from the fragment
 * on first use and cached per cell, null results included. One header instance per cell is added
 * by createBoxView, then receives position changes and answers the recycle check. On recycle, the
 * box's parent gets its height reset to wrap content. Slot filtering drops retry slots, plus both
 * regen slot kinds when no colour is picked, unless the int argument is 1.
 */
package welmetec.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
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
import com.valreria.evdanix.chat.list.cell.text.components.top.searchheader.components.HeaderComponent2
import message.list.RecyclerFragmentUtils

class WelmeTecReferenceListCell : BaseCompositeTextCell<WelmeTecReferenceCellState>(), CellLifecycleListener {
    companion object {
        private var cellName = "WelmeTecReferenceListCell"

        /**
         * Each read builds a new HeaderComponent2; only the lazy below keeps one per cell.
         */
        private val headerComponent: HeaderComponent2
            get() = HeaderComponent2()

        /**
         * Exact class match, so subclasses of RetrySlotCell are not removed by it.
         */
        private fun isFirstSlotCell(messageSlotCell: MessageSlotCell<*>): Boolean {
            return messageSlotCell.javaClass == RetrySlotCell::class.java
        }

        private fun createWelmeTecParam(cell: WelmeTecReferenceListCell): MelteDorData? {
            return RecyclerFragmentUtils.findFragmentPlugin<MelteDorData>(cell, MelteDorData::class.java)
        }

        private fun isRegenSlotCell(messageSlotCell: MessageSlotCell<*>): Boolean {
            return messageSlotCell.javaClass == MessageInboxRightRegenForImmerseSlotCell::class.java
        }

        private fun isRegenStubSlotCell(messageSlotCell: MessageSlotCell<*>): Boolean {
            return messageSlotCell.javaClass == MessageInboxRightStubRegenForImmerseSlotCell::class.java
        }

        private fun createChatParam(cell: WelmeTecReferenceListCell): ChatParam? {
            return RecyclerFragmentUtils.findFragmentPlugin<ChatParam>(cell, ChatParam::class.java)
        }
    }

    /**
     * Keeps the instance that createBoxView adds, so later position and recycle calls reach the
     * added header.
     */
    private val headerComponentLazy: Lazy<HeaderComponent2> = lazy { headerComponent }
    private val chatParamLazy: Lazy<ChatParam?> = lazy { createChatParam(this) }
    /**
     * A null found on first access stays cached for the cell's life.
     */
    private val welmeTecParamLazy: Lazy<MelteDorData?> = lazy { createWelmeTecParam(this) }
    private var cellView: CompositeBoxView? = null

    private fun getWelmeTecParam(): MelteDorData? {
        return this.welmeTecParamLazy.value
    }

    private fun getChatParam(): ChatParam? {
        return this.chatParamLazy.value
    }

    private fun getHeaderComponent(): HeaderComponent2 {
        return this.headerComponentLazy.value
    }

    override fun onAttached() {
        super.onAttached()
    }

    /**
     * The header is added before the box view is built. The immersive background is null when no
     * MelteDorData plugin is found, and subscribed colour is used only when a ChatParam exists
     * and allows it.
     */
    override fun createBoxView(context: Context, int: Int): BaseBubbleLayout {
        addComponent(getHeaderComponent())
        val welmeTecParam: MelteDorData? = getWelmeTecParam()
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

    override fun onPositionChanged(i: Int) {
        // If this runs before createBoxView, it creates the header through the lazy.
        getHeaderComponent().onPositionChanged(i)
    }

    /**
     * Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the parent sizes to its content after
     * recycling. Nothing changes when no box has been built yet or its parent is not a View.
     */
    override fun onRecycled() {
        super.onRecycled()
        val parent: View? = this.cellView?.getParent() as? View
        if (parent !== null) {
            val layoutParams: ViewGroup.LayoutParams = parent.getLayoutParams()
            layoutParams.height = -2
            parent.setLayoutParams(layoutParams)
        }
    }

    override fun createSlots(int: Int): List<MessageSlotCell<out CellState>> {
        return emptyList()
    }

    /**
     * Mutates and returns the given list. With int 2 and no picked colour, [RetrySlotCell, regen,
     * regen stub, other] leaves [other]; with a colour, only the retry slot goes. With int 1
     * nothing is removed.
     */
    override fun filterSlots(int: Int, mutableList: MutableList<MessageSlotCell<out CellState>>): List<MessageSlotCell<out CellState>> {
        if (int != 1) {
            mutableList.dropWhile { it is RetrySlotCell }
            mutableList.removeAll { isFirstSlotCell(it) }
            // Covers both a missing plugin and one whose colour is null.
            if (getWelmeTecParam()?.bgPickedColor == null) {
                mutableList.removeAll { isRegenSlotCell(it) }
                mutableList.removeAll { isRegenStubSlotCell(it) }
            }
        }
        return mutableList
    }

    override fun afterBind(view: View, welmeTecReferenceCellState: WelmeTecReferenceCellState, int: Int) {
        super.afterBind(view, welmeTecReferenceCellState, int)
    }

    override fun shouldRecycle(view: View, welmeTecReferenceCellState: WelmeTecReferenceCellState, int: Int): Boolean {
        // Recycling follows the header's isHiddenFor result for this state; the view and int are
        // unused.
        return getHeaderComponent().isHiddenFor(welmeTecReferenceCellState)
    }
}
