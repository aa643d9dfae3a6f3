/*
 * Bundles a tab's type, title and fragment, and getObjects hands those three values, in that
 * order, to ParamsBase.
 */
package veltabex

import com.ss.android.lark.mm.module.detail.audio.tab.MMDetailTabFragmentType
import com.ss.android.lark.mm.module.detail.main.MmDetailBaseFragment
import params.ParamsBase

class DetailTabItem(
    val type: MMDetailTabFragmentType, val title: String, val provider: MmDetailBaseFragment
) : ParamsBase() {

    override fun getObjects(): Array<Any> {
        return arrayOf(type, title, provider)
    }


}
