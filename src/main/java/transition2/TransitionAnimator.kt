/*
 * Animates showing or hiding a switcher zone next to an input zone inside a shared parent view.
 * Each call builds a set that fades the switcher and runs AutoTransition on the input zone. Both
 * run in parallel over 150 ms. The set is registered on the parent first, and only then is the
 * switcher's visibility changed, so that change is what gets animated.
 */
package transition2

import android.transition.AutoTransition
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.ss.android.lark.keyboard.input.richtextinput.InputSwitcherAnimator

class TransitionAnimator(private val animateZones: InputSwitcherAnimator.AnimateZones) {

    fun show() {
        val together = TransitionSet()
        val switcherSet = TransitionSet()
            .addTransition(Fade(Fade.IN))
            .addTarget(animateZones.switcherZone)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(150)
        val inputSet = TransitionSet()
            .addTransition(AutoTransition())
            .addTarget(animateZones.inputZone)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(150)

        together.addTransition(switcherSet)
        together.addTransition(inputSet)
        // The two child sets start together, so each run lasts 150 ms rather than 300 ms.
        together.ordering = TransitionSet.ORDERING_TOGETHER

        // This must come before the visibility change, because the start state is captured here
        // and the end state after the next layout.
        TransitionManager.beginDelayedTransition(animateZones.parentView, together)
        animateZones.switcherZone.visibility = View.VISIBLE
    }

    fun hide() {
        val together = TransitionSet()
        val switcherSet = TransitionSet()
            .addTransition(Fade(Fade.OUT))
            .addTarget(animateZones.switcherZone)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(150)
        val inputSet = TransitionSet()
            .addTransition(AutoTransition())
            .addTarget(animateZones.inputZone)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(150)

        together.addTransition(switcherSet)
        together.addTransition(inputSet)
        together.ordering = TransitionSet.ORDERING_TOGETHER

        TransitionManager.beginDelayedTransition(animateZones.parentView, together)
        // GONE takes the switcher out of layout, so the input zone's bounds may change, and its
        // AutoTransition animates that change.
        animateZones.switcherZone.visibility = GONE_VISIBILITY
    }

    companion object {
        const val GONE_VISIBILITY = View.GONE
    }
}
