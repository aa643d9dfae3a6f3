/*
 * Declares a read-only showing flag and a shared platform symbol created from a fixed name.
 */
package vc.inmeeting.padrightcontent

import com.ss.vc.base.platform.Symbol
import app.accessibility3.PlatformTokenFactory

interface PadRightContentModel {
    val isShowing: Boolean

    companion object ModelHolder {
        val MODEL: Symbol = PlatformTokenFactory.create("VC.IPadRightContentModel")
    }
}
