/*
 * Mutable dialog state that starts with empty text at PasswordLevel.NO, empty but nullable item
 * lists, and submit enabled.
 */
package password

import com.bytedance.ee.bear.middleground.permission.custompassword.model.PasswordLevel

class PasswordDialogState {
    var passwordInfo = PasswordInfo("", PasswordLevel.NO)
    var items: ArrayList<PasswordItem>? = arrayListOf()
    var secondaryItems: ArrayList<PasswordItem>? = arrayListOf()
    var submitEnabled = true
}
