/*
 * Opens a launcher text popup that one of three layout delegates places and animates. Each public
 * entry passes show a delegate factory and a fragment tag. show builds a TextPopupFragment with
 * that factory and a config of 12 dp in pixels, then shows it under the tag. When the fragment
 * asks for its delegate, it calls the factory, or rebuilds one from its tag if the factory is
 * unset.
 */
package popup.animation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.popup2.PopupLayoutDelegate
import com.bytedance.android.galtaren.R
import com.bytedance.ies.bullet.service.popup.ui.AbsPopupFragment

/** The launcher's popups: a text popup placed and animated by each kind of layout delegate. */
object PopupScreens {
    fun fade(activity: FragmentActivity) = show(activity, "fade") { FadePopupAnimator(it) }

    fun slideLeft(activity: FragmentActivity) = show(activity, "slide_left") { SlideLeftPopupAnimator(it) }

    fun slideTop(activity: FragmentActivity) = show(activity, "slide_top") { SlideTopPopupAnimator(it) }

    /**
     * Any tag other than the two slide tags, null included, gets the fade delegate.
     */
    private fun factoryFor(tag: String?): (AbsPopupFragment) -> PopupLayoutDelegate = when (tag) {
        "slide_left" -> { f -> SlideLeftPopupAnimator(f) }
        "slide_top" -> { f -> SlideTopPopupAnimator(f) }
        else -> { f -> FadePopupAnimator(f) }
    }

    private fun show(activity: FragmentActivity, tag: String, delegate: (AbsPopupFragment) -> PopupLayoutDelegate) {
        TextPopupFragment().apply {
            delegateFactory = delegate
            config = AbsPopupFragment.PopupConfig(12 * activity.resources.displayMetrics.density)
        }.show(activity.supportFragmentManager, tag)
    }

    class TextPopupFragment : AbsPopupFragment() {
        /**
         * This is null in a fragment that the system re-creates from saved state, which is the
         * case the tag fallback covers.
         */
        var delegateFactory: ((AbsPopupFragment) -> PopupLayoutDelegate)? = null

        override fun createLayoutDelegate(): PopupLayoutDelegate = (delegateFactory ?: factoryFor(tag))(this)

        override fun createContentView(parent: ViewGroup): View = TextView(parent.context).apply {
            setText(R.string.popup_text)
            val pad = (24 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
    }
}
