/*
 * Holds optional part binders, set through setters, and applies them in a fixed order in bind. The
 * shared config passes the row's position on to them.
 */
package com.ss.android.lark.search.result.binder

import android.content.Context
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.ui.result.BinderConfig
import search.holder.AvatarViewHolder
import searchui.LabelItem

/**
 * Binds a result into an avatar row: the title and plain subtitle first, then each part binder set
 * (header, subtitle, tags, decoration, position, action) over them.
 */
class CommonBinder2<T : SearchBaseInfo, VH : AvatarViewHolder>(
    context: Context,
    val clickListener: BinderConfig.OnItemClickListener<T, VH>?,
) {
    /**
     * This is shared with the part binders. bind sets its position, while isFirstPage stays as the
     * caller set it.
     */
    val config = BinderConfig2(context)
    /**
     * Every part binder is optional, and unset ones are skipped.
     */
    private var headerBinder: HeaderBinder<T>? = null
    private var actionBinder: ItemBinder<T>? = null
    private var decorationBinder: ItemBinder<T>? = null
    private var positionBinder: ItemBinder<T>? = null
    private var subtitleBinder: ItemBinder<T>? = null
    private var tagBinder: ItemBinder<T>? = null

    fun setActionBinder(binder: ItemBinder<T>) { actionBinder = binder }
    fun setHeaderBinder(binder: HeaderBinder<T>) { headerBinder = binder }
    fun setDecorationBinder(binder: ItemBinder<T>) { decorationBinder = binder }
    fun setPositionBinder(binder: ItemBinder<T>) { positionBinder = binder }
    fun setSubtitleBinder(binder: ItemBinder<T>) { subtitleBinder = binder }
    fun setTagBinder(binder: ItemBinder<T>) { tagBinder = binder }

    fun bind(position: Int, item: T, holder: VH) {
        config.position = position
        // The title and subtitle are written before any part binder runs, so a binder that writes
        // these views replaces them.
        val info = holder.avatar.item.infoArea()
        info.titleView.text = item.title
        // A null or empty subtitle still binds a label, but a hidden one.
        info.bindSubtitleView.bind(LabelItem(item.subTitle).apply { visible = !item.subTitle.isNullOrEmpty() })
        // The header binds first. Then the item binders run in the order subtitle, tag,
        // decoration, position, action, so a later binder's writes win over an earlier one's.
        headerBinder?.bindHeader(holder, item)
        listOfNotNull(subtitleBinder, tagBinder, decorationBinder, positionBinder, actionBinder).forEach {
            it.bindItem(item, holder)
        }
    }

    companion object {
        /** A row's subtitle shows whole (expanded) on the first page of results only. */
        @JvmStatic
        fun shouldExpand(isFirstPage: Boolean, info: SearchBaseInfo): Boolean = isFirstPage
    }
}
