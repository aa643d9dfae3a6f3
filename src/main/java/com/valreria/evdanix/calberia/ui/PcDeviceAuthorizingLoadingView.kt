package com.valreria.evdanix.calberia.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner at the end of a device row while the device is being authorized. */
class PcDeviceAuthorizingLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs)
