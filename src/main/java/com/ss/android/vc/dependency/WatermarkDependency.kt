/*
 * Both calls read the signed-in user's id. A non-empty id makes the watermark global and is the
 * text laid over a container.
 */
package com.ss.android.vc.dependency

import android.widget.FrameLayout
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule

/**
 * The meeting views' watermark: the signed-in user's id laid over a view's frame. It is global (over
 * every meeting panel and popup) while somebody is signed in.
 */
object WatermarkDependency {
    const val TAG = "vc_partial_watermark"

    fun isGlobalWaterMark(): Boolean = DependencyProvider.getUserId().isNotEmpty()

    /** Lays the watermark over [container], once; nothing when nobody is signed in. */
    fun attachPartialWatermark(container: FrameLayout?) {
        container ?: return
        // ifEmpty with return leaves the function before the module is called, so an empty id lays
        // nothing.
        SecurityComplianceModule.layNameWatermark(container, TAG, DependencyProvider.getUserId().ifEmpty { return })
    }
}
