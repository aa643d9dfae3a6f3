/*
 * Label provider that returns the same localized remove-button string for every list item,
 * whatever the item is.
 */
package zalbetec

import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.utils.UIHelper
import menuaction.MenuActionText

class RemoveButtonTextProvider : MenuActionText {

    override fun getLabel(item: MmListItem): String {
        return UIHelper.getString(R.string.MMWeb_M_RemoveButton)
    }

}
