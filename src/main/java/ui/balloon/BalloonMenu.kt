/*
 * Builds a Balloon popup anchored to a view, using a fade animation, an arrow aligned to the
 * balloon and the given layout as content. Each new balloon is recorded on the anchor under the
 * extra key "ext_balloon_pop". That extra is removed again when the balloon is dismissed, or when
 * removePopupTag is called directly.
 */
package ui.balloon

import android.view.View
import app.base.text.ThemeResolver
import com.valreria.common_res.common_ui.R
import com.valreria.utils.putExtra
import com.valreria.utils.removeExtra
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import java.lang.ref.WeakReference

object BalloonMenu {
    /**
     * Runs from the callback passed to the builder in createBalloon and clears the same key as
     * removePopupTag.
     */
    private fun onBalloonDismissed(anchor: View) {
        removeExtra(anchor, "ext_balloon_pop")
    }

    fun removePopupTag(anchor: View) {
        removeExtra(anchor, "ext_balloon_pop")
    }

    // Tags the anchor with a weak reference to its balloon
    private fun setPopupTag(anchor: View, balloon: Balloon) {
        // A WeakReference does not keep the balloon from being garbage-collected once nothing else
        // holds it.
        putExtra(anchor, "ext_balloon_pop", WeakReference(balloon))
    }

    fun createBalloon(anchor: View, layout: View): Balloon {
        // The anchor's context is used both to build the balloon and to resolve the themed arrow
        // drawable.
        val context = anchor.context
        val balloon = Balloon.Builder(context)
            .C1(Int.MIN_VALUE)
            .i1(Int.MIN_VALUE)
            .B1(16f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            .X0(0)
            .V0(0.5f)
            .Z0(0)
            .setBalloonAnimation(BalloonAnimation.FADE)
            .h1(true)
            .f1(true)
            .d1(true)
            .r1 { onBalloonDismissed(anchor) }
            .T0(ThemeResolver.resolveDrawable(R.attr.valreria_message_menu_arrow, context, R.drawable.valreria_message_menu_arrow))
            .l1(layout)
            .build()
        // The tag is set after build so it refers to the finished balloon that is returned.
        setPopupTag(anchor, balloon)
        return balloon
    }
}
