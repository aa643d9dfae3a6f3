/*
 * The base view holder for a record card's field cell. bindModel stores the model and restyles the
 * cell. A click enters edit mode only when the model says the field is editable and no edit is
 * under way. Entering and leaving edit mode flip both the local flag and the model's flag, and
 * tell the delegate when the holder also implements CellEditListener. Editors report new values
 * through notifyCoverChanged, which writes the model before telling the delegate.
 */
package card.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.card.CardHost
import celldelegate.CellDelegate
import renvilix.cell.field.FieldCellModel
import renvilix.model.BaseStModel

/**
 * A field's cell in a record card: it shows the [FieldCellModel] bound to it, opens its editing
 * when clicked (if the field can be edited) and hands the values it sets to the card's [delegate].
 * [V] is the cell's value, [E] the value its editor gives. [pageMode] is the cell of a full page
 * rather than of a card.
 */
abstract class BaseCellViewHolder<V, E>(
    itemView: View,
    protected val delegate: CellDelegate,
    protected val cellContext: CardHost,
    protected val pageMode: Boolean
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bindModel. Until a model is bound, every check below treats the field as not
     * editable.
     */
    protected var model: FieldCellModel<V>? = null
        private set

    /** The cell is the one the card points at (a form's current question). */
    var highlighted = false

    /** A click on the cell opens its editing (else a click only gives its view focus). */
    var clickOnFocus = true

    protected var editing = false
        private set

    /** The field the cell shows. */
    protected val cellField: BaseStModel?
        get() = model?.entity

    init {
        // Set once per holder, so when the holder is recycled for another model, the same listener
        // acts on whatever model is current.
        itemView.setOnClickListener { onCellClicked() }
    }

    /** The view that edits the value; shown dimmed when the field can't be edited. */
    abstract fun getEditableView(): View

    /** The view shown instead when the field is empty and can't be edited; null when none. */
    abstract fun getEmptyUneditableView(): View?

    open fun bindModel(model: FieldCellModel<V>?) {
        this.model = model
        updateFieldStyle()
    }

    open fun updateFieldStyle() {
        val editable = isCellEditable()
        // The view is dimmed only when the field is uneditable and either empty or unbound; for
        // example, a read-only field that has a value stays at full alpha.
        getEditableView().alpha = if (editable || model?.isEmpty == false) 1f else 0.5f
        // Shown only for a bound, empty, uneditable field; an unbound cell keeps it gone.
        getEmptyUneditableView()?.visibility = if (!editable && model?.isEmpty == true) View.VISIBLE else View.GONE
        // The highlight is applied only here, so a change to highlighted appears after the next
        // updateFieldStyle.
        itemView.isSelected = highlighted
    }

    fun isCellEditable(): Boolean = model?.isEditable == true

    /** The width the cell's content may take: the cell's own, or the screen's before it is laid out. */
    fun getCellContentWidth(): Int =
        itemView.width.takeIf { it > 0 } ?: itemView.resources.displayMetrics.widthPixels

    /** The room the cell's padding takes from that width. */
    fun getContentOffset(): Int = itemView.paddingLeft + itemView.paddingRight

    open fun enterEditMode() {
        editing = true
        // The model is marked as editing before the delegate hears of it.
        model?.setEditing(true)
        (this as? CellEditListener)?.let { delegate.onCellEditStart(it) }
    }

    open fun exitEditMode() {
        editing = false
        model?.setEditing(false)
        (this as? CellEditListener)?.let { delegate.onCellEditEnd(it) }
    }

    /** Opens the cell's editing, when it can be edited and is not editing already. */
    fun onCellClicked() {
        // The editing guard keeps a second click from entering edit mode, and notifying the
        // delegate, a second time.
        if (isCellEditable() && !editing) {
            enterEditMode()
        }
    }

    /** The editor set [rawValue], which the cell holds as [value]: the card is told. */
    protected fun notifyCoverChanged(rawValue: Any?, value: V?) {
        // A value set before any model is bound is dropped without telling the delegate.
        val current = model ?: return
        // The model is written first, so the delegate already finds the new value in it.
        current.setValue(value)
        delegate.onCellValueChanged(current, rawValue)
    }
}
