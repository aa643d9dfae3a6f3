package ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * ListAdapter绑定ViewHolder接口，以及item对比接口。
 */
interface ItemBinder<T,VH : RecyclerView.ViewHolder>{

    /**
     * 创建ViewHolder
     */
    fun createViewHolder(parent: ViewGroup): VH

    /**
     * 绑定ViewHolder数据
     */
    fun bindViewHolder(holder: VH, item: T, position: Int, payloads: List<Any>)

    /**
     * 判断两个Item的内容是否相同
     */
    fun areContentsSame(oldItem: T, newItem: T): Boolean = false

    /**
     * 判断两个Item是否相同（一般判断id就可以）
     */
    fun areItemsSame(oldItem: T, newItem: T): Boolean = false

    /**
     * 每一项item的id
     */
    fun getItemId(item: T): Long = -1

    /**
     * item变化时返回的payload
     */
    fun getChangePayload(oldItem: T, newItem: T): Any? = null
}
