/*
 * Declares the operations meeting code uses to control the top bar, from visibility and reset to
 * role updates, network progress binding and attaching an activity, plus a shared logger symbol.
 */
package vc.topbar

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.vc.base.platform.Symbol
import media.progress.ProgressInfo

interface TopBarModel {
    fun showTopBar()

    fun hideTopBar()

    fun setTopBarVisible(visible: Boolean)

    fun resetTopBar()

    fun setListener(listener: ProgressInfo?)

    fun updateRole(role: ParticipantMeetingRole)

    fun bindActivity(activity: Any?)

    companion object {
        // One symbol per process, created by the platform token factory from a fixed tag string.
        val logger: Symbol =
            PlatformTokenFactory.create("VC.ITopBarModel")
    }
}
