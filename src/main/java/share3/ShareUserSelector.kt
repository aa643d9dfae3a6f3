/*
 * Holds a selection of users that can be added to or removed from, and lets listeners register for
 * selection changes.
 */
package share3

import com.bytedance.ee.bear.share.export.UserInfo
import java.util.ArrayList

interface ShareUserSelector {

    fun getSelected(): ArrayList<UserInfo>

    fun addUser(userInfo: UserInfo)

    fun removeUser(userInfo: UserInfo)

    fun registerChangeListener(listener: SelectedUsersChangeListener)

    fun unregisterChangeListener(listener: SelectedUsersChangeListener)
}
