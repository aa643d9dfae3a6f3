package com.ss.android.lark.search.result.binder

import search.holder.AvatarViewHolder

/** Binds one part of a result row (subtitle, tags, decoration, position, action). */
interface ItemBinder<T> {
    fun bindItem(info: T, holder: AvatarViewHolder)
}
