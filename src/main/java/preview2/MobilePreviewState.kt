/*
 * Holds one mobile preview flag, off by default, and returns it as the only element of getObjects.
 */
package preview2

import component3.Component2
import params.ParamsBase

internal class MobilePreviewState(val mobilePreviewEnabled: Boolean = false) :
    ParamsBase(), Component2 {

    override fun getObjects(): Array<Any?> {
        return arrayOf(this.mobilePreviewEnabled)
    }
}
