/*
 * Adapts the TopBarModel calls onto the meeting's TopBarPresenter, fetched from the registry when
 * the instance is built. Each method forwards straight to the presenter, with one activity type
 * check.
 */
package vc.topbar

import android.app.Activity
import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.meeting.module.topbar.TopBarPresenter
import media.progress.ProgressInfo
import vc.meeting.base.MeetingComponentPresenter

/**
 * Description: [针对 TopBarPresenter 的封装类]
 */
class TopBarModelImpl(registry: ExtendedServiceRegistry, module: TopBarModule) :
    MeetingComponentPresenter<TopBarModule, Any>(registry, module), TopBarModel {
    /**
     * Resolved once at construction, so the registry's meeting must already have its presenters in
     * place.
     */
    private val topBar: TopBarPresenter =
        registry.getMeeting().getPresenters().getTopBarPresenter()

    override fun showTopBar() {
        topBar.showTopBar()
    }

    override fun hideTopBar() {
        topBar.hideTopBar()
    }

    override fun setTopBarVisible(visible: Boolean) {
        topBar.setTopBarEnabled(visible)
    }

    /**
     * Resetting only hides the bar; role, listener and enabled state are left as they are.
     */
    override fun resetTopBar() {
        topBar.hideTopBar()
    }

    override fun setListener(listener: ProgressInfo?) {
        topBar.bindNetworkSource(listener)
    }

    override fun updateRole(role: ParticipantMeetingRole) {
        topBar.onRoleChanged(role)
    }

    /**
     * Non-Activity arguments, including null, are ignored without error.
     */
    override fun bindActivity(activity: Any?) {
        if (activity is Activity) {
            topBar.attachActivity(activity)
        }
    }
}
