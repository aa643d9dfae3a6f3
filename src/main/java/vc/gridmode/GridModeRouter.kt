/*
 * Reaches the grid content view, a singleton held by the root view control, and the view-mode
 * status held by the root control. Only the view getter asks for the singleton with create = true;
 * the layout and resume forwarders pass create = false and skip the call when no instance comes
 * back, so they take effect only after the view has been requested.
 */
package vc.gridmode

import android.view.View
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.gridcontent.GridContentBaseView
import com.ss.android.vc.meeting.module.gridcontent.getContentView
import com.ss.android.vc.meeting.module.viewmode.base.ViewModeBaseControl

class GridModeRouter(rootControl: VcRootControl, rootViewControl: VCRootViewControl) :
    ViewModeBaseControl(rootControl, rootViewControl) {

    val view: View? get() {
        val view = rootViewControl.getSingleton<GridContentBaseView>(GridContentBaseView::class.java, create = true)
        return view?.getContentView()
    }

    /**
     * Null when the root control has no view-mode control.
     */
    val isSharing: Boolean? get() {
        val viewModeControl = rootControl.viewModeControl
        return viewModeControl?.status
    }

    fun onLayoutImmersed(composer: ImmersedComposer){
        rootViewControl.getSingleton<GridContentBaseView>(GridContentBaseView::class.java, create = false)
            ?.onLayoutImmersed(composer)
    }

    fun onLayoutNonImmersed() {
        rootViewControl.getSingleton<GridContentBaseView>(GridContentBaseView::class.java, create = false)
            ?.onLayoutNonImmersed()
    }


    fun onPageResumed() {
        rootViewControl.getSingleton<GridContentBaseView>(GridContentBaseView::class.java, create = false)
            ?.onPageResumed()
    }

}
