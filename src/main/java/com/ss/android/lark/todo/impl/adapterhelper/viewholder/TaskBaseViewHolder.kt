package com.ss.android.lark.todo.impl.adapterhelper.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a task list; a row that can apply partial changes overrides [bindPayloads]. */
open class TaskBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** Applies the diff [payloads] of [item]; rows without partial binding ignore them. */
    open fun bindPayloads(item: MultiItemEntity, payloads: List<Any>) {}
}
