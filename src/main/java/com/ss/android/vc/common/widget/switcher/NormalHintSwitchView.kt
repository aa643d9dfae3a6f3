/*
 * A switch that starts from the theme's switch style and can be set without a redundant change
 * callback.
 */
package com.ss.android.vc.common.widget.switcher

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The meeting's on/off switch with its hint text beside it. */
open class NormalHintSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
) : SwitchCompat(context, attrs, defStyleAttr) {
    /** Sets the state; the checked-change listener hears it only when it changes. */
    fun setSwitchChecked(checked: Boolean) {
        if (isChecked != checked) isChecked = checked
    }
}
