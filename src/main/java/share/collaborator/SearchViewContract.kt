/*
 * The page drives the bar through create, destroy and the selected-user calls, and hears back
 * through the Callback it sets with setViewDelegate.
 */
package share.collaborator

import com.bytedance.ee.bear.share.export.UserInfo

/** The collaborator search bar: what the page asks of it, and what it tells the page ([Callback]). */
interface SearchViewContract {
    fun create()

    fun destroy()

    fun setViewDelegate(l: Callback?)

    fun addSelectedUser(user: UserInfo)

    fun setSelectedUsers(list: ArrayList<UserInfo>)

    fun removeSelectedUser(user: UserInfo)

    fun hideSelectedUsers()

    fun showSelectedUsers()

    /**
     * The events the bar reports: going back, clearing, input taps and focus, typed text and taps
     * on a user.
     */
    interface Callback {
        fun onBack()

        fun onClear()

        fun onInputClick()

        fun onInputFocusChanged(hasFocus: Boolean)

        fun onSearchTextChanged(text: String)

        fun onUserClick(user: UserInfo)
    }
}
