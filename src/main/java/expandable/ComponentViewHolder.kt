/*
 * Adds a set-text-by-id helper to the shared row holder.
 */
package expandable

import android.view.View
import android.widget.TextView

/** A row of an [ExpandableAdapter]: finds its child views by id once and sets their texts. */
class ComponentViewHolder(itemView: View) : component.ComponentViewHolder(itemView) {
    /**
     * The view under id must be a TextView; any other view makes the cast throw
     * ClassCastException.
     */
    fun setText(id: Int, text: CharSequence?) {
        (getView(id) as TextView).text = text
    }
}
