/*
 * Makes the data helper that a subclass supplies the binder view as well, so getBinderView always
 * answers whatever getDataHelper returns.
 */
package pin.binder

import android.content.Context
import app.caltazo.viewholder.SyraLorRowViewHolder
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import pin.syralor.SyraLorViewBinder

/** A forwarded-thread cell whose card is drawn by a data helper. */
abstract class BaseViewBinder2<VH : SyraLorRowViewHolder>(context: Context, listener: CaltaZoAdapter.PinItemListener?) :
    BaseSyraLorBinder<VH>(context, listener) {

    abstract fun getDataHelper(): SyraLorViewBinder

    override fun getBinderView(): SyraLorViewBinder = getDataHelper()
}
