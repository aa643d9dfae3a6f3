package com.ss.android.lark.search.result.binder.configs

import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.result.binder.BinderConfig2
import com.ss.android.lark.search.result.binder.ItemBinder
import search.holder.AvatarViewHolder

/** The divider above a row shows for every row but the first. */
class SearchPositionBinder(private val binderConfig: BinderConfig2) : ItemBinder<SearchBaseInfo> {

    override fun bindItem(info: SearchBaseInfo, holder: AvatarViewHolder) {
        holder.avatar.item.showDivider(binderConfig.position > 0)
    }
}
