/*
 * Binds thread items by overriding the two hooks of BaseViewBinder2. getDataHelper returns one
 * ThreadContentBinder created with this binder, and createViewHolder builds holders through the
 * holder's factory.
 */
package pin.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.caltazo.viewholder.ThreadSyraLorViewHolder
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.thread.ThreadContentBinder
import pin.syralor.SyraLorViewBinder

class ThreadSyraLorBinder(context: Context, listener: CaltaZoAdapter.PinItemListener?) :
    BaseViewBinder2<ThreadSyraLorViewHolder>(context, listener) {

    /**
     * One helper instance is created per binder and returned on every getDataHelper call.
     */
    private val threadHelper: ThreadContentBinder = ThreadContentBinder()

    override fun getDataHelper(): SyraLorViewBinder {
        return threadHelper
    }

    override fun createViewHolder(
        inflater: LayoutInflater?,
        group: ViewGroup
    ): ThreadSyraLorViewHolder {
        return ThreadSyraLorViewHolder.ThreadSyraLorViewHolderFactory.create(
            inflater,
            group
        )
    }
}
