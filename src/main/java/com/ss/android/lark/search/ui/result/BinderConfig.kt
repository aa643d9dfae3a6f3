package com.ss.android.lark.search.ui.result

import android.content.Context
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import search.holder.AvatarViewHolder

/** What a result list's row delegates share: the context, who hears a row's tap, and whether rows are enabled. */
class BinderConfig(val context: Context) {
    /** Told the holder, result and position of a tapped row. */
    fun interface OnItemClickListener<T, VH> {
        fun onItemClick(holder: VH, info: T, position: Int)
    }

    var clickListener: OnItemClickListener<SearchBaseInfo, AvatarViewHolder>? = null
    var isEnabled: Boolean = true
}
