/*
 * Gets a user's permission on a share folder and the list of users a folder is shared with,
 * passing each request to an API layer and returning the reply as a Flowable.
 */
package share;

import com.bytedance.ee.bear.list.dto.FolderVersion;
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission;
import com.bytedance.ee.bear.middleground_permission_export.model.share.ShareUserInfoResult;

import io.reactivex.Flowable;

import api.FolderPermissionApi;
import app.theme.ModeSelector;

public class ShareFolderRepository {

    public Flowable<ShareFolderUserPermission> fetchFolderUserPermission(String token, FolderVersion version, boolean auth) {
        return FolderPermissionApi.Requests.fetchUserPermission(token, version, auth);
    }

    public Flowable<ShareUserInfoResult> fetchShareUserInfo(String folderToken, String folderToken2, FolderVersion version, String userId) {
        // The folder's version picks both which token is sent and which object from ModeSelector
        // handles the request, so the two choices always agree.
        String token = version.isShareFolderV2() ? folderToken2 : folderToken;
        return ModeSelector.select(version.isShareFolderV2()).fetchUserInfo(token, userId);
    }
}
