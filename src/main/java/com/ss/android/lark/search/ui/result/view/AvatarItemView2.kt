package com.ss.android.lark.search.ui.result.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The avatar part of a search result row: the avatar image, the frame that decorates it and the
 * row's content beside it, as [attach] hands them over.
 */
open class AvatarItemView2 {
    lateinit var avatarView: ImageView
    var decoratedAvatar: ViewGroup? = null
    var container: View? = null

    /** The row's context, once the avatar is attached. */
    val context: Context?
        get() = if (::avatarView.isInitialized) avatarView.context else null

    fun attach(avatarView: ImageView, decoratedAvatar: ViewGroup?, container: View?) {
        this.avatarView = avatarView
        this.decoratedAvatar = decoratedAvatar
        this.container = container
    }
}
