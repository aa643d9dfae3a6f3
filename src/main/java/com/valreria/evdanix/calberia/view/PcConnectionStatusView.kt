package com.valreria.evdanix.calberia.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The computer connection status view, the whole of `layout_pc_connection_status`. */
class PcConnectionStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
