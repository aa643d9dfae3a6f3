// Stand-in for the web container SDK's (bullet) popup fragment: a dialog that shows the popup's
// content in a rounded frame (id bullet_popup_round) inside its container view, placed, rounded,
// animated in and out by the layout delegate that the subclass makes, with a close icon.
package com.bytedance.ies.bullet.service.popup.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.popup2.PopupLayoutDelegate
import com.bytedance.android.galtaren.R
import com.bytedance.android.galtaren.container.view.RadiusFrameLayout

abstract class AbsPopupFragment : DialogFragment() {
    /** The popup's settings from its schema. */
    class PopupConfig(val radius: Float)

    lateinit var config: PopupConfig

    /** The full-window frame that holds the rounded popup. */
    lateinit var popupContainerView: FrameLayout

    val isContainerViewInitialized: Boolean
        get() = ::popupContainerView.isInitialized

    fun isConfigInitialized(): Boolean = ::config.isInitialized

    val act: FragmentActivity
        get() = requireActivity()

    var layoutDelegate: PopupLayoutDelegate? = null
        private set

    abstract fun createLayoutDelegate(): PopupLayoutDelegate

    abstract fun createContentView(parent: ViewGroup): View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val delegate = createLayoutDelegate().also { layoutDelegate = it }
        val root = FrameLayout(requireContext())
        popupContainerView = root
        val round = RadiusFrameLayout(requireContext()).apply {
            id = R.id.bullet_popup_round
            setBackgroundColor(Color.WHITE)
            setRadii(delegate.getCornerRadii())
        }
        round.addView(createContentView(round))
        val close = ImageView(requireContext()).apply {
            setImageResource(delegate.getCloseIconResId())
            setOnClickListener { dismissWithAnimation() }
        }
        round.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        root.addView(round, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, delegate.getGravity()))
        return root
    }

    override fun onStart() {
        super.onStart()
        layoutDelegate?.createEnterAnimator()?.start()
    }

    /** Runs the exit animation, then closes the popup. */
    fun dismissWithAnimation() {
        val exit = layoutDelegate?.createExitAnimator() ?: return dismissAllowingStateLoss()
        exit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dismissAllowingStateLoss()
            }
        })
        exit.start()
    }
}
