package com.ss.android.lark.search.result.binder

import search.holder.AvatarViewHolder

/** Binds the front (avatar) of a result row. */
interface HeaderBinder<T> {
    fun bindHeader(holder: AvatarViewHolder, info: T)
}
