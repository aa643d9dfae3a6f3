/*
 * Receives URL and phone-number taps from the user status row, and also extends ContextProvider.
 */
package profile.userstatus

import com.ss.android.lark.profile.func.v3.userprofile.ContextProvider

interface UserStatusCallback : ContextProvider {

    /**
     * url点击回调
     *
     * @param url
     */
    fun onUrlClick(url: String)

    /**
     * phone点击回调
     *
     * @param phone
     */
    fun onPhoneClick(phone: String)
}
