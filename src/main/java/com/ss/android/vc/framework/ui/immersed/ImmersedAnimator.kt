package com.ss.android.vc.framework.ui.immersed

import android.view.View

/** One immersed-mode change about to run on [view]: entering ([immersed]) or leaving it. */
class ImmersedAnimator(val view: View, val immersed: Boolean)
