/*
 * Fades a popup in and out by animating the container's alpha, keeps it centred with one uniform
 * corner radius, and re-anchors it to the bottom while shown. The shared PopupLayoutDelegate calls
 * these hooks. adjustPosition relies on the fragment's container view and dialog content frame
 * both existing, and falls back to the base behaviour before the container is initialized.
 */
package popup.animation

import android.animation.ObjectAnimator
import android.view.Gravity
import android.widget.FrameLayout
import com.bytedance.android.galtaren.R
import com.bytedance.android.galtaren.container.view.RadiusFrameLayout
import com.bytedance.ies.bullet.service.popup.ui.AbsPopupFragment
import app.popup2.PopupLayoutDelegate

internal class FadePopupAnimator(fragment: AbsPopupFragment) :
    PopupLayoutDelegate(fragment) {
    override fun createEnterAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(fragment.popupContainerView, "alpha", 0f, 1f)
    }

    override fun createExitAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(fragment.popupContainerView, "alpha", 1f, 0f)
    }

    override fun getCornerRadii(): FloatArray {
        // Every one of the eight values carries the configured radius, so all corners round alike;
        // before config is initialized no rounding is applied.
        return if (fragment.isConfigInitialized()) {
            floatArrayOf(
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius,
                fragment.config.radius
            )
        } else {
            floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getCloseIconResId(): Int {
        return R.drawable.ic_title_bar_close_normal
    }

    /**
     * While showing, gravity becomes bottom-centre and the offset grows by the gap between the
     * content frame's bottom and the container's bottom. For example, content bottom 2000,
     * container bottom 1400 and offset 300 give 900. When not showing, centre gravity returns and
     * the offset passes through unchanged.
     */
    override fun adjustPosition(isShowing: Boolean, offset: Int, height: Int?) {
        if (!this.fragment.isContainerViewInitialized) {
            super.adjustPosition(isShowing, offset, height)
        } else {
            val content =
                this.fragment.getDialog()?.findViewById<FrameLayout>(android.R.id.content) as? FrameLayout
            // If the dialog or its content frame is absent, neither gravity nor position is
            // adjusted.
            content?.let { decorCtn ->
                (this.fragment.popupContainerView.findViewById<RadiusFrameLayout>(R.id.bullet_popup_round).layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = if (isShowing) Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM else getGravity()
                }
                super.adjustPosition(
                    isShowing,
                    if (isShowing) offset + (decorCtn.bottom - this.fragment.popupContainerView.bottom) else offset,
                    height
                )
            }
        }
    }
}
