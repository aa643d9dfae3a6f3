package com.norriren.component.universe_design.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The design system's tab bar. */
open class UDTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr)
