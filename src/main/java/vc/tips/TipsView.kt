/*
 * Declares the tip actions that TipsPresenter carries out, with a logging symbol in its companion.
 */
package vc.tips

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.VCTipsNormalType
import com.ss.vc.base.platform.Symbol

internal interface TipsView {

    fun resetTips()

    fun updateTipCount(count: Int)

    fun showTips(type: VCTipsNormalType)

    fun dismissTips()

    fun hideTips(type: VCTipsNormalType)

    companion object {

        // Created once and shared by every user of this interface.
        val LOGGER: Symbol = PlatformTokenFactory.create("VC.ITipsModel")
    }
}
