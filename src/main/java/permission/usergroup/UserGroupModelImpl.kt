/*
 * Implements the user-group model by delegating selection state and change listeners to the shared
 * selector passed in, and by building a network request for visible groups. create and destroy do
 * nothing, so the instance holds no lifecycle resources of its own.
 */
package permission.usergroup

import app.permission.selection.UserGroupResultParser
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.collaborator.search.usergroup.GetUserGroupResult
import com.bytedance.ee.bear.share.export.UserInfo
import io.reactivex.Flowable
import org.koin.java.KoinJavaComponent
import share3.SelectedUsersChangeListener
import share3.ShareUserSelector

class UserGroupModelImpl(private val sharedUserSelector: ShareUserSelector) : UserGroupModel {
    companion object {
        private const val GET_GROUP_URL = "/space/api/suite/platform/visible_group/"
    }

    override fun create() {
        // NOOP
    }

    override fun destroy() {
        // NOOP
    }

    override fun getSelectedUsers(): ArrayList<UserInfo> {
        return sharedUserSelector.getSelected()
    }

    /**
     * Each call builds a fresh GET request with scene_type 1, adding group_type 0 only while the
     * user-group setting is enabled. It then executes the request through the injected NetService
     * with a UserGroupResultParser.
     */
    override fun getUserGroups(): Flowable<GetUserGroupResult> {
        val netRequest = NetService.GetRequest(GET_GROUP_URL)
        netRequest.addParam("scene_type", "1")

        if (AppSettings.getInstance().isEnabled("ccm.permission.web.user_group")) {
            netRequest.addParam("group_type", "0")
        }

        // The NetService is resolved from Koin on every call rather than stored, so a Koin module
        // providing it must be loaded before this runs.
        val get: NetService = KoinJavaComponent.get(NetService::class.java)

        return get.withParser(UserGroupResultParser()).execute(netRequest)
    }

    override fun registerChangeListener(listener: SelectedUsersChangeListener) {
        sharedUserSelector.registerChangeListener(listener)
    }
}
