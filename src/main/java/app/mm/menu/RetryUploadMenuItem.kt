/*
 * Supplies the retry-upload menu title from a string resource; the title does not depend on the
 * item passed in.
 */
package app.mm.menu

import com.ss.android.lark.mm.R
import com.ss.android.lark.mm.module.listv2.vm.MmListItem
import com.ss.android.lark.utils.UIHelper
import homemenu.MenuActionText

class RetryUploadMenuItem : MenuActionText {

    override fun getTitle(item: MmListItem): String {
        return UIHelper.getString(
            R.string.View_MemPopeSCW_Reupload_Button
        )
    }

}
