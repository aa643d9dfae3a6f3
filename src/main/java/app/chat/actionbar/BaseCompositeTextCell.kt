/*
 * Builds a message bubble from pluggable parts. Components are registered before createView, which
 * asks the subclass for the box, places each component's view in it and remembers that view per
 * component. It then creates the slots for boxType and filters them. bindData feeds the bound
 * state to each remembered component view and to each slot, and onRecycled forwards to every
 * component.
 */
package app.chat.actionbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cell.Cell
import app.cell.CellState
import com.valreria.evdanix.chat.cell.slot.MessageSlotCell
import com.valreria.evdanix.chat.layout.item.BaseBubbleLayout

/**
 * A message cell composed in a box: the subclass makes the box ([createBoxView]) and adds the
 * components shown in it, in order; the slots beside the box are created for the box type and
 * filtered by the subclass. Each bind hands the state to every component and slot.
 */
abstract class BaseCompositeTextCell<S : CellState> : Cell<S>() {
    /** A part of the box: it makes its view in the box and shows each state bound to the cell. */
    interface Component {
        fun createView(box: ViewGroup): View?

        fun bind(view: View, state: CellState, position: Int) {
        }

        fun onRecycled() {
        }
    }

    /** Where the box sits among the message's boxes; set before the view is made. */
    var boxType: Int = 0

    /**
     * Replaced on each createView by the filtered slots for the current boxType.
     */
    var slots: MutableList<MessageSlotCell<out CellState>> = ArrayList()

    private val components = ArrayList<Component>()
    /**
     * Only components whose createView returned a view appear here, and only those are bound.
     */
    private val componentViews = HashMap<Component, View>()

    /**
     * Duplicates are ignored; a component added after createView gets no view and is skipped at
     * bind.
     */
    fun addComponent(component: Component) {
        if (component !in components) {
            components.add(component)
        }
    }

    abstract fun createBoxView(context: Context, boxType: Int): BaseBubbleLayout

    open fun createSlots(position: Int): List<MessageSlotCell<out CellState>> = emptyList()

    open fun filterSlots(
        type: Int,
        slots: MutableList<MessageSlotCell<out CellState>>
    ): List<MessageSlotCell<out CellState>> = slots

    override fun createView(parent: ViewGroup): View {
        val box = createBoxView(parent.context, boxType)
        for (component in components) {
            // A component returning null takes no part in binding; a view that already has a
            // parent is not added again but is still bound.
            component.createView(box)?.let {
                if (it.parent == null) {
                    box.addView(it)
                }
                componentViews[component] = it
            }
        }
        // Slots are made for boxType, which createSlots receives as its argument, and they replace
        // any earlier list; the mutable copy lets filterSlots change the list it is handed.
        slots = filterSlots(boxType, createSlots(boxType).toMutableList()).toMutableList()
        return box
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindData(view: View, state: S, position: Int) {
        for (component in components) {
            componentViews[component]?.let { component.bind(it, state, position) }
        }
        // Each slot is treated as taking any CellState, so it gets the cell's state without a type
        // check.
        for (slot in slots) {
            (slot as MessageSlotCell<CellState>).bindState(state)
        }
    }

    override fun onRecycled() {
        // super runs first, resetting the first-visible mark before the components reset.
        super.onRecycled()
        components.forEach { it.onRecycled() }
    }
}
