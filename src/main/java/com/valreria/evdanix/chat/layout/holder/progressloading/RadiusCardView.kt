package com.valreria.evdanix.chat.layout.holder.progressloading

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The rounded card that shows generation progress. */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs)
