/*
 * A single-method hook that fills a row holder for one result.
 */
package com.ss.android.lark.search.dto

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** Binds one result (at its position) into a row holder, beside the row's own binding. */
interface ViewDataBinder {
    /**
     * The position is the row's index in the list.
     */
    fun bind(info: SearchBaseInfo, position: Int, holder: RecyclerView.ViewHolder)
}
