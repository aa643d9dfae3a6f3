package com.valreria.evdanix.chat.markdown.imagegroup.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The icon of the app that a markdown image or video card comes from.
 */
open class MarkdownSourceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleDraweeView(context, attrs)
