/*
 * Declares recording start and status calls, with one logger symbol shared through the companion
 * object.
 */
package vc.meeting.record

import com.ss.vc.base.platform.Symbol
import app.accessibility3.PlatformTokenFactory

interface RecordModel2 {

    fun startRecording()

    fun isRecording(): Boolean

    companion object LoggerHolder {

        val logger: Symbol = PlatformTokenFactory.create("VC.IRecordModel")
    }
}
