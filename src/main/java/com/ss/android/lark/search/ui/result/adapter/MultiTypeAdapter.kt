package com.ss.android.lark.search.ui.result.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A result list whose rows are drawn by the delegate registered for each row's class (the
 * nearest registered superclass when the class itself has none).
 */
open class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any> = ArrayList()
    private val delegates = ArrayList<Pair<Class<*>, ViewDelegate<*, *>>>()

    fun <T : Any> register(clazz: Class<T>, delegate: ViewDelegate<T, *>) {
        delegates.add(clazz to delegate)
    }

    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        var clazz: Class<*>? = items[position].javaClass
        while (clazz != null) {
            val index = delegates.indexOfFirst { it.first == clazz }
            if (index >= 0) return index
            clazz = clazz.superclass
        }
        throw IllegalStateException("no row delegate for ${items[position].javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].second.createViewHolder(parent.context, parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val delegate = delegates[getItemViewType(position)].second as ViewDelegate<Any, RecyclerView.ViewHolder>
        delegate.bindViewHolder(holder, items[position], position)
    }
}
