package com.valreria.evdanix.chat.view.share

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A mask over the message list while messages are picked for sharing. */
class MessageListMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
