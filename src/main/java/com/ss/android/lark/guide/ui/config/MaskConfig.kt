package com.ss.android.lark.guide.ui.config

import androidx.annotation.ColorInt

/** The shade laid over the screen behind a guide's bubble. */
class MaskConfig @JvmOverloads constructor(
    val showMask: Boolean = true,
    @ColorInt val maskColor: Int = 0x66000000,
)
