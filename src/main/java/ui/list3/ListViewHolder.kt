/*
 * Keeps one row's model and the host-side objects it needs. bind copies the list context and extra
 * from the host at that moment, setModel or bindWithPayloads stores the model, and recycle clears
 * all five references.
 */
package ui.list3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.lib.list.ListContext
import com.alvabex.lib.list.ListDelegate
import com.alvabex.lib.list.ListExtra
import com.alvabex.lib.list.ListHost

open class ListViewHolder<T> constructor(view: View) : RecyclerView.ViewHolder(view) {
    private var model: T? = null
    private var context: ListContext? = null
    private var delegate: ListDelegate<*, *>? = null
    private var item: ListHost? = null
    private var extra: ListExtra? = null

    fun bind(item: ListHost, delegate: ListDelegate<Any, RecyclerView.ViewHolder>) {
        this.item = item
        this.context = item.getListContext()
        this.extra = item.getListExtra()
        this.delegate = delegate
    }

    open fun setModel(model: T) {
        this.model = model
    }

    /**
     * By default the payloads are ignored and the whole model is set again. Subclasses can
     * override this to apply partial updates instead.
     */
    open fun bindWithPayloads(model: T, payloads: List<*>) {
        setModel(model)
    }

    open fun onViewAttached() {

    }

    open fun onViewDetached() {

    }

    open fun recycle() {
        this.model = null
        this.context = null
        this.delegate = null
        this.item = null
        this.extra = null
    }
}
