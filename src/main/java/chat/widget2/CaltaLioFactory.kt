package chat.widget2

import android.view.ViewGroup
import caltalio.vo.CaltaLioItem
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.CaltaLio

/** Makes and binds the view of one kind of chat widget ([type]) in the widget bar's container. */
interface CaltaLioFactory<VH : CaltaLioFactory.ViewHolder2, D : CaltaLioItem> {
    val type: CaltaLio.WidgetType

    fun createViewHolder(data: D?, container: ViewGroup): VH

    fun bindData(holderData: D?, holder: VH?)

    /** Whether the widget can be shown. */
    fun isAvailable(holderData: D?): Boolean

    /** The container a widget's view is shown in. */
    open class ViewHolder2(val container: ViewGroup)
}
