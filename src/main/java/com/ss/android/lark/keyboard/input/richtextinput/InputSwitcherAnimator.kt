package com.ss.android.lark.keyboard.input.richtextinput

import android.view.View
import android.view.ViewGroup

/** Shows and hides the input switcher of the rich text input. */
interface InputSwitcherAnimator {

    /** The views the animation moves: the switcher, the input beside it, and their parent. */
    class AnimateZones(
        val parentView: ViewGroup,
        val switcherZone: View,
        val inputZone: View,
    )
}
