/*
 * Extends the pin cell binding for forwarded threads. After the base binding, a subclass-supplied
 * SyraLorViewBinder draws the message into the content holder.
 */
package pin.binder

import android.content.Context
import app.caltazo.viewholder.SyraLorRowViewHolder
import app.feed.bucket.PinItem
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import pin.syralor.SyraLorViewBinder

/**
 * The base of the forwarded-thread cells: the row's long press opens the menu, then the content
 * binder draws the card and takes the row's tap (it opens the thread).
 */
abstract class BaseSyraLorBinder<VH : SyraLorRowViewHolder>(context: Context?, listener: CaltaZoAdapter.PinItemListener?) :
    BaseMessageBinder<VH>(context, listener) {

    /** The content binder that draws this cell's card. */
    abstract fun getBinderView(): SyraLorViewBinder

    override fun bind(holder: VH, position: Int, item: PinItem) {
        super.bind(holder, position, item)
        getBinderView().bindView(holder.contentHolder, item.message, true)
        // This is set after bindView, so the menu long press is what the card's root keeps,
        // whatever bindView set there.
        holder.contentHolder.rootView.setOnLongClickListener(createLongClickListener(item))
    }
}
