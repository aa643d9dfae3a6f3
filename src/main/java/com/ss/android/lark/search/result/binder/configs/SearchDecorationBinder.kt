package com.ss.android.lark.search.result.binder.configs

import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.result.binder.BinderConfig2
import com.ss.android.lark.search.result.binder.ItemBinder
import search.holder.AvatarViewHolder

/** The row shows whether its result is selected. */
class SearchDecorationBinder(private val binderConfig: BinderConfig2) : ItemBinder<SearchBaseInfo> {

    override fun bindItem(info: SearchBaseInfo, holder: AvatarViewHolder) {
        holder.avatar.item.isSelected = info.isSelected
    }
}
