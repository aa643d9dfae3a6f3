/*
 * Supplies the pin list with a binder for merged reply threads. It builds
 * ReplyThreadMergeViewHolder rows through their factory and hands all content binding to a single
 * AlviTiaContentBinder, which the BaseSyraLorBinder base obtains through getBinderView.
 */
package pin.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.caltazo.viewholder.ReplyThreadMergeViewHolder
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import com.ss.android.lark.pin.impl.v3.binder.holderview.threadmergeforward.alvitia.AlviTiaContentBinder
import pin.syralor.SyraLorViewBinder

class AlviTiaBinder(context: Context?, listener: CaltaZoAdapter.PinItemListener?) :
    BaseSyraLorBinder<ReplyThreadMergeViewHolder>(context, listener) {
    
    /**
     * One content binder is created per AlviTiaBinder and reused for every holder it binds.
     */
    private val contentBinder = AlviTiaContentBinder()

    override fun getBinderView(): SyraLorViewBinder {
        return contentBinder
    }

    override fun createViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): ReplyThreadMergeViewHolder {
        return ReplyThreadMergeViewHolder.ReplyThreadMergeViewHolderFactory.createViewHolder(inflater, viewGroup)
    }
}
