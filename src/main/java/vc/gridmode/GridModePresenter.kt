/*
 * Serves as the grid view control's dependency by forwarding each member to the router; with no
 * router the view is null and the layout and resume calls do nothing.
 */
package vc.gridmode

import android.view.View
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBasePresenter

class GridModePresenter(presenter: GridModeControlPresenter, viewControl: GridModeViewControl,
                        router: GridModeRouter) :
    InMeetingContentBasePresenter<GridModeControlPresenter, GridModeViewControl, GridModeRouter>(
        presenter,
        viewControl,
        router
    ), GridModeViewContract.GridModeViewDependency {

    override fun getTAG(): String = "GridModePresenter"

    override val view: View?
        get() = router?.view

    /**
     * The router's flag is nullable; comparing with true turns both null and false into false.
     */
    override val isSharing3: Boolean
        get() = router?.isSharing == true

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        router?.onLayoutImmersed(composer)
    }

    override fun onLayoutNonImmersed() {
        router?.onLayoutNonImmersed()
    }

    override fun onPageResumed() {
        router?.onPageResumed()
    }

}
