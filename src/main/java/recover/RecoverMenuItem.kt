/*
 * Supplies the restore option's title from a string resource, so every list item gets the same
 * label.
 */
package recover

import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.utils.UIHelper

import menuaction.MenuActionText

class RecoverMenuItem : MenuActionText {

    override fun getTitle(item: MmListItem): String {
        return UIHelper.getString(R.string.MMWeb_G_Trash_Restore_Option)
    }

}
