package com.ss.android.lark.search.result.binder.configs

import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.result.binder.BinderConfig2
import com.ss.android.lark.search.result.binder.ItemBinder
import search.holder.AvatarViewHolder

/** The highlighted segments of the row's title (the result's title tags). */
class SearchInfoTagBinder(private val binderConfig: BinderConfig2) : ItemBinder<SearchBaseInfo> {

    override fun bindItem(info: SearchBaseInfo, holder: AvatarViewHolder) {
        holder.avatar.item.infoArea().bindTitleTags(info.titleTagList)
    }
}
