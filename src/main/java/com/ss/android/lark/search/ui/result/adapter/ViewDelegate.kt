package com.ss.android.lark.search.ui.result.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One kind of row of a result list: makes its holder and binds a result into it. */
interface ViewDelegate<T, VH : RecyclerView.ViewHolder> {
    fun createViewHolder(context: Context, group: ViewGroup, viewType: Int): VH
    fun bindViewHolder(holder: VH, item: T, position: Int)
}
