/*
 * createShimmerLayout moves a loading view into a new frame and sets that frame pulsing in
 * opacity. showContent stops the loading view's animation and marks the container's loading as a
 * success.
 */
package loading

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.bytedance.ee.bear.renvilix.loading.RenvilixLoadingContainer2
import com.bytedance.ee.bear.renvilix.loading.RenvilixLoadingWrapper

/** Wraps a loading placeholder in a frame that pulses (a shimmer) until it is removed. */
fun createShimmerLayout(loadingView: View): View {
    val frame = FrameLayout(loadingView.context)
    (loadingView.parent as? android.view.ViewGroup)?.removeView(loadingView)
    frame.addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    // Fades from full opacity to 0.4 over 800 ms and back again, so each full pulse takes 1.6 s
    // and repeats without end.
    frame.startAnimation(AlphaAnimation(1f, 0.4f).apply {
        duration = 800
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })
    return frame
}

/** The content of [container] is shown: its loading ends as a success. */
fun showContent(container: RenvilixLoadingContainer2) {
    // Stops any animation on the loading view before the state changes.
    container.getLoadingView()?.clearAnimation()
    container.setLoadingState(RenvilixLoadingWrapper.LoadingState.SUCCESS)
}
