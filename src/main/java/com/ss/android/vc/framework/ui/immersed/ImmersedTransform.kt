/*
 * Implemented by ImmersedFadeOut and ImmersedTranslateY. ImmersedComposer calls apply with true on
 * entering immersed mode and with false on leaving it.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View

/** How a view attached to an [ImmersedComposer] changes when the meeting enters or leaves immersed mode. */
interface ImmersedTransform {
    fun apply(view: View, immersed: Boolean)
}
