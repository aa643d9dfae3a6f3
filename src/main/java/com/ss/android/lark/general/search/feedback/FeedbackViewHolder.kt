/*
 * Holds the feedback row's parts for a RecyclerView adapter; the secondary constructor takes them
 * straight from a FeedBackView, which is also the item view.
 */
package com.ss.android.lark.general.search.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The feedback row's holder: its content, and the dividers above and below it. */
class FeedbackViewHolder(
    itemView: View,
    val contentView: View,
    val topView: View,
    val bottomView: View,
) : RecyclerView.ViewHolder(itemView) {

    constructor(view: FeedBackView) : this(view, view.contentView, view.topView, view.bottomView)
}
