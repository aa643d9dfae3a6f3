/*
 * Declares the contract a user-group selection model offers: the currently selected users, a
 * stream of user groups, and a hook for listening to selection changes.
 */
package permission.usergroup

import com.bytedance.ee.bear.middleground.permission.collaborator.search.usergroup.GetUserGroupResult
import com.bytedance.ee.bear.share.export.UserInfo
import com.norriren.framework.mvp.IModel
import io.reactivex.Flowable
import share3.SelectedUsersChangeListener

interface UserGroupModel : IModel {
    fun getSelectedUsers(): ArrayList<UserInfo>
    fun getUserGroups(): Flowable<GetUserGroupResult>
    fun registerChangeListener(listener: SelectedUsersChangeListener)
}
