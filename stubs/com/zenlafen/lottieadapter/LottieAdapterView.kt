// Stand-in for the vendor's Lottie adapter view (com.zenlafen.lottieadapter): hands the
// animation work on to Lottie's LottieAnimationView.
package com.zenlafen.lottieadapter

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

open class LottieAdapterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs)
