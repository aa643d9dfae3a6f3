/*
 * Defines the grid view contract and the dependency it needs from its presenter: the content view,
 * a sharing flag, and the layout and resume callbacks it forwards.
 */
package vc.gridmode

import android.view.View
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.viewmode.base.ContentDependency
import com.ss.android.vc.meeting.module.viewmode.base.ViewModeView

interface GridModeViewContract : ViewModeView {

    interface GridModeViewDependency : ContentDependency {

        val view: View?

        val isSharing3: Boolean

        fun onLayoutImmersed(composer: ImmersedComposer)

        fun onLayoutNonImmersed()

        fun onPageResumed()

    }

}
