/*
 * Slides a popup horizontally into place from a screen-width offset and back out the same way. The
 * offset is the screen width passed through ScreenUtils.dp2px. Only the first four corner-radius
 * values are rounded. Pads anchor it bottom-end and other devices bottom-centre, and it shows a
 * back icon instead of close.
 */
package popup.animation

import android.animation.ObjectAnimator
import android.view.Gravity
import com.bytedance.android.galtaren.R
import com.bytedance.ies.bullet.service.popup.ui.AbsPopupFragment
import app.popup2.PopupLayoutDelegate
import screen.ScreenUtils

internal class SlideLeftPopupAnimator(fragment: AbsPopupFragment) :
    PopupLayoutDelegate(fragment) {
    /**
     * Starts shifted right by the converted screen width and ends at its laid-out position.
     */
    override fun createEnterAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            fragment.popupContainerView,
            "translationX",
            ScreenUtils.dp2px(ScreenUtils.getScreenSize(fragment.act).width, fragment.act),
            0f
        )
    }

    override fun createExitAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            fragment.popupContainerView,
            "translationX",
            0f,
            ScreenUtils.dp2px(ScreenUtils.getScreenSize(fragment.act).width, fragment.act)
        )
    }

    override fun getCornerRadii(): FloatArray {
        // Only the first four of the eight values take the configured radius; the rest stay
        // square.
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
        return R.drawable.ic_title_bar_back_normal
    }

    override fun getGravity(): Int {
        // isPad comes from the base delegate and decides end versus centre alignment.
        return if (isPad()) {
            Gravity.BOTTOM or Gravity.END
        } else {
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }
    }
}
