package com.ss.android.lark.search.result.binder.configs

import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.result.binder.BinderConfig2
import com.ss.android.lark.search.result.binder.ItemBinder
import com.ss.android.lark.search.ui.result.BinderConfig
import search.holder.AvatarViewHolder

/** The row's action: an enabled row tells the click listener its result and position when tapped. */
class SearchBaseConfigBinder(
    private val binderConfig: BinderConfig2,
    private val config: BinderConfig,
) : ItemBinder<SearchBaseInfo> {

    override fun bindItem(info: SearchBaseInfo, holder: AvatarViewHolder) {
        val position = binderConfig.position
        if (config.isEnabled) {
            holder.avatar.setOnClickListener { config.clickListener.onItemClick(holder, info, position) }
        } else {
            holder.avatar.setOnClickListener(null)
            holder.avatar.isClickable = false
        }
    }
}
