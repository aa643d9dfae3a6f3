/*
 * Passes the flow SDK's toast requests on, unchanged, to whatever IFlowHostToastDependency the
 * host has set. While dependency is null, each call does nothing, so a caller that needs a
 * fallback checks isAvailable first.
 */
package com.valreria.flowsdk.export.garnorex.deps

import android.content.Context
import com.zenlafen.lottieadapter.LottieAdapterView

/** How the host app shows toasts, when the host hands one over to the flow SDK. */
interface IFlowHostToastDependency {
    fun show(context: Context, message: String, duration: Int?)

    fun showWithIcon(context: Context, resId: Int, message: String, duration: Int?)

    fun showWithLottie(
        context: Context,
        content: CharSequence,
        resId: Int,
        isRTL: Boolean,
        transform: (LottieAdapterView) -> Unit
    )
}

/**
 * The host's toast dependency as the host hands it over ([dependency]); each call goes to it, and
 * does nothing while the host has given none ([isAvailable] false).
 */
object FlowHostToastDependencyDelegate {
    @Volatile
    @JvmStatic
    var dependency: IFlowHostToastDependency? = null

    fun isAvailable(): Boolean = dependency != null

    fun show(context: Context, message: String, duration: Int?) {
        // The safe call reads dependency once, so a concurrent clear can't turn it null partway
        // through the call.
        dependency?.show(context, message, duration)
    }

    fun showWithIcon(context: Context, resId: Int, message: String, duration: Int?) {
        dependency?.showWithIcon(context, resId, message, duration)
    }

    fun showWithLottie(
        context: Context,
        content: CharSequence,
        resId: Int,
        isRTL: Boolean,
        transform: (LottieAdapterView) -> Unit
    ) {
        dependency?.showWithLottie(context, content, resId, isRTL, transform)
    }
}
