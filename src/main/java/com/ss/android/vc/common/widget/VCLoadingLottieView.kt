package com.ss.android.vc.common.widget

import android.content.Context
import android.util.AttributeSet
import com.norriren.component.ui.imageview.LKUILottieAnimationView

/** The meetings' loading spinner: a Lottie animation played while something loads. */
class VCLoadingLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LKUILottieAnimationView(context, attrs)
