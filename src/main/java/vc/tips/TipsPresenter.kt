/*
 * Implements TipsView by passing each call straight to the meeting's tips view binder, keeping no
 * state and making no checks; the model only goes to the base presenter.
 */
package vc.tips

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewIBinder
import vc.meeting.base.MeetingComponentPresenter

internal class TipsPresenter(
    registry: ExtendedServiceRegistry,
    model: TipsModel,
) : MeetingComponentPresenter<TipsModel, Any>(registry, model), TipsView {

    /**
     * Looked up once at construction, so every later call reaches the same binder.
     */
    private val tipsViewBinder: TipsViewIBinder = registry.getMeeting().getViewModules().getTipsViewBinder()

    override fun resetTips() {
        tipsViewBinder.clearTips()
    }

    override fun updateTipCount(count: Int) {
        // The count goes through unchanged as the binder's tips position.
        tipsViewBinder.setTipsPosition(count)
    }

    override fun showTips(type: VCTipsNormalType) {
        tipsViewBinder.showNormalTips(type)
    }

    override fun hideTips(type: VCTipsNormalType) {
        tipsViewBinder.hideNormalTips(type)
    }

    override fun dismissTips() {
        tipsViewBinder.dismissTips()
    }

}
