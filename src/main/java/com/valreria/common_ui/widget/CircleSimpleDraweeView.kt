package com.valreria.common_ui.widget

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/** An image loaded by address, shown as a circle. */
class CircleSimpleDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleDraweeView(context, attrs)
