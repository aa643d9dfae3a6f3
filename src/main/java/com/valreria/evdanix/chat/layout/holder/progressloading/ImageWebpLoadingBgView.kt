package com.valreria.evdanix.chat.layout.holder.progressloading

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The animated background of an image being generated. */
class ImageWebpLoadingBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
