/*
 * Slides a popup vertically, entering from a downward offset equal to the screen height passed
 * through ScreenUtils.dp2px and exiting back to it. Only the first four corner-radius values are
 * rounded. Pads anchor it bottom-end and other devices bottom-centre, with a close icon.
 */
package popup.animation

import android.animation.ObjectAnimator
import android.view.Gravity
import com.bytedance.android.galtaren.R
import com.bytedance.ies.bullet.service.popup.ui.AbsPopupFragment
import app.popup2.PopupLayoutDelegate
import screen.ScreenUtils

internal class SlideTopPopupAnimator(fragment: AbsPopupFragment) :
    PopupLayoutDelegate(fragment) {
    override fun createEnterAnimator(): ObjectAnimator {
        // Positive translationY shifts the view down, so the popup rises from below into its
        // laid-out position.
        return ObjectAnimator.ofFloat(
            fragment.popupContainerView,
            "translationY",
            ScreenUtils.dp2px(ScreenUtils.getScreenSize(fragment.act).height, fragment.act),
            0f
        )
    }

    override fun createExitAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            fragment.popupContainerView,
            "translationY",
            0f,
            ScreenUtils.dp2px(ScreenUtils.getScreenSize(fragment.act).height, fragment.act)
        )
    }

    override fun getCornerRadii(): FloatArray {
        // The configured radius fills the first four values only; without config no corners are
        // rounded.
        return if (fragment.isConfigInitialized()) {
            floatArrayOf(
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius,
                0.0f,
                0.0f,
                0.0f,
                0.0f
            )
        } else {
            floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        }
    }

    override fun getCloseIconResId(): Int {
        return R.drawable.ic_title_bar_close_normal
    }

    override fun getGravity(): Int {
        return if (isPad()) {
            Gravity.BOTTOM or Gravity.END
        } else {
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }
}
