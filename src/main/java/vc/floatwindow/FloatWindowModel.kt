/*
 * Defines the float window contract for assigning and removing a participant meeting role, a
 * detach hook, and one shared logger symbol.
 */
package vc.floatwindow

import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.vc.base.platform.Symbol
import app.accessibility3.PlatformTokenFactory

interface FloatWindowModel {

    fun assignRole(role: ParticipantMeetingRole)

    fun removeRole(role: ParticipantMeetingRole)

    fun onDetach()

    companion object {

        val sLogger: Symbol = PlatformTokenFactory.create("VC.IFloatWindowModel")
    }
}
