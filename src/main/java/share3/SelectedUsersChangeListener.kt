/*
 * Receives notice when a user enters or leaves a selection.
 */
package share3

import com.bytedance.ee.bear.share.export.UserInfo

interface SelectedUsersChangeListener {

    fun onUserAdded(user: UserInfo)

    fun onUserRemoved(user: UserInfo)
}
