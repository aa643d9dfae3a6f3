package com.ss.android.lark.search.ui.result

import android.content.Context
import com.ss.android.lark.search.dto.SearchConfig
import com.ss.android.lark.search.dto.ViewDataBinder
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import search.holder.AvatarViewHolder

/**
 * What a result list's row delegates share: the context, the scene (which list it serves), who
 * hears a row's tap, whether rows are enabled, and what else binds into a section header.
 */
class BinderConfig(val context: Context, val scene: Int = 0) {
    private var headerBinder: ViewDataBinder? = null

    fun getHeaderBinder(): ViewDataBinder? = headerBinder

    fun setHeaderBinder(binder: ViewDataBinder?) {
        headerBinder = binder
    }

    /**
     * The search page's handling of its results; the row delegates tell it the tapped row's holder
     * too ([onItemClick]), which by default is the result's click.
     */
    interface OnItemClickListener<T : SearchBaseInfo, VH> : SearchConfig {
        fun onItemClick(holder: VH, info: T, position: Int) {
            onResultClick(info, true, position)
        }
    }

    /** Until a page sets its own, taps go nowhere. */
    var clickListener: OnItemClickListener<SearchBaseInfo, AvatarViewHolder> = object : OnItemClickListener<SearchBaseInfo, AvatarViewHolder> {
        override fun onResultClick(info: SearchBaseInfo, fromUser: Boolean, position: Int) {}

        override fun onKnowledgeItemClick(info: SearchBaseInfo, expand: Boolean, position: Int) {}
    }
    var isEnabled: Boolean = true
}
