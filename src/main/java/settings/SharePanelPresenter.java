/*
 * Presenter contract behind the share panel. It loads and changes collaborators, link and user
 * roles, folder permissions, retention and secret-level settings, and opens the related
 * confirmation and approval dialogs. Remote queries return RxJava Flowable streams of permission
 * models. Actions report back through listeners such as SecretLevelListener, InviteCallback,
 * ErrorCallback, SecretCallback and TransferApplyListener. PermTypeListener and
 * IndexChangeListener observers have matching add and remove calls, and fetchUserInfo returns a
 * Disposable the caller can dispose to drop that request.
 */
package settings;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.ee.bear.VisibleSecretResult;
import com.bytedance.ee.bear.list.dto.FolderVersion;
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.InviteRequest;
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyListener;
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalDefModel;
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission;
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocPublicPermission;
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IDocUserPermission;
import com.bytedance.ee.bear.middleground_permission_export.model.doc.IEditionUserPermission;
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderPermission;
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission;
import com.bytedance.ee.bear.middleground_permission_export.model.share.ShareUserInfoResult;
import com.bytedance.ee.bear.retention.RetentionSettingVisible;
import com.bytedance.ee.bear.secret.SecretApprovalInstanceModel;
import com.bytedance.ee.bear.secret.SecretLevel;
import com.bytedance.ee.bear.share.export.UserInfo;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import callbacks2.IndexChangeListener;
import callbacks2.InviteCallback;
import callbacks2.MemberNumberListener;
import callbacks2.SecretCallback;
import app.callback5.ErrorCallback;
import network.ResultCallback;
import app.secret.SecretLevelListener;
import doc.external.AdjustFinishedListener;
import doc.external.SecretApprovalCallback;
import permission2.PermissionChangeListener;
import observers.PermTypeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public interface SharePanelPresenter {

    void showRequestDialog(String needRefreshToken, PermissionChangeListener permissionChangeListener);

    void loadCollaborators(String token, SecretLevelListener listener);

    /**
     * Answers synchronously with a boolean for the token, unlike the fetch methods, which deliver
     * their answers as streams.
     */
    boolean checkPermission(String token);

    void showInviteDialog(String token, String role, SecretLevelListener listener);

    void removeCollaborator(String type);

    String getDocToken();

    void setAllowShare(String entityObjType, Boolean shareSwitch);

    /**
     * Besides the doc token and type, this takes the panel's current share mode and role, the same
     * two values that fetchEditionPermission and fetchSecretResult take on their own.
     */
    Flowable<IDocUserPermission> fetchUserPermission(String docToken, int type,
                                                     String currentShareMode, int currentShareRole);

    Flowable<IEditionUserPermission> fetchEditionPermission(String currentShareMode, int currentShareRole);

    // 取得文档整体管理权限集合
    Flowable<IDocPublicPermission> fetchPublicPermission(String docToken, int type);

    /**
     * Takes the same token and type as fetchPublicPermission but yields a DocPermission instead of
     * an IDocPublicPermission.
     */
    Flowable<DocPermission> fetchDocPermission(String docToken, int type);

    // 查询协作者的权限信息
    Flowable<HashMap<String, IDocUserPermission>> fetchUserPermissions(String token, int type, ArrayList<String> userIds);

    // 查询客户端所需要的三态权限信息
    Flowable<IDocUserPermission> fetchDocUserPermission(String token, int type);

    /**
     * Note the argument order: share type comes first, then the object token, which is the reverse
     * of the token-then-type order used by the doc fetches.
     */
    Flowable<RetentionSettingVisible> fetchRetentionSetting(int shareType, String objectToken);

    /**
     * The invite request and the chosen users are passed separately, and the outcome goes to
     * inviteCallback rather than to a returned stream.
     */
    void addCollaborators(InviteRequest inviteRequest, List<UserInfo> inviteUsers, final InviteCallback inviteCallback);

    /**
     * 取得文件夹外部协作成员数量
     */
    Flowable<Integer> fetchFolderVersionCount(String folderToken, FolderVersion folderVersion, boolean canManage);

    /**
     * Folder queries take the folder token, its FolderVersion and whether the user can manage it;
     * fetchFolderVersionCount takes the same three inputs.
     */
    Flowable<ShareFolderPermission> fetchFolderPermission(String folderToken, FolderVersion version, boolean canManage);

    Flowable<ShareFolderUserPermission> fetchFolderUserPermission(String folderToken, FolderVersion version, boolean canManage);

    /**
     * Receives both the new and the current link permission strings, together with the share type.
     */
    void updateLinkPermission(String newPermission, String permission, int shareType);

    void updateUserRole(String role, int type);

    Flowable<VisibleSecretResult> fetchSecretResult(String currentShareMode, int currentShareRole);

    // 获取用户基本信息
    Disposable fetchUserInfo(int type, String tenantId, String fromType, ResultCallback<ShareUserInfoResult> call);

    /**
     * Pairs with unregisterObserver; pass the same PermTypeListener instance to both calls.
     */
    void registerObserver(PermTypeListener listener);

    void unregisterObserver(PermTypeListener listener);

    void release();

    /**
     * Member-number results go to the MemberNumberListener given here; setCallback sets a listener
     * of the same type by itself.
     */
    void loadPermissionState(String permission, MemberNumberListener callback);

    void setCallback(MemberNumberListener listener);

    void showUnshareWarning(String token, ErrorCallback callback);

    /**
     * Takes the original and target secret levels together with the approval instance and its
     * definition; the user's choice reaches either the ok listener or the cancel listener.
     */
    void showSecretApprovalConfirm(DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel, SecretApprovalInstanceModel instanceModel, SecretApprovalDefModel defModel, SecretLevel oriLevel, SecretLevel targetLevel);

    void cancelShare(String token);

    boolean isOwner(String ownerId);

    /**
     * Passes a list position together with the collaborator's userId and a readOnly flag; the
     * result comes back through secretCallback.
     */
    void requestPermissionChange(int position, String userId, boolean readOnly, SecretCallback secretCallback);

    void applyPermissionTemplate(String templateToken, int collaboratorSize, String type);

    void showRemoveDialog(String token, ErrorCallback callback);

    void showShareDialog(Activity activity, final String mode, AdjustFinishedListener listener);

    void showConfirmDialog(SecretApprovalCallback callback);

    /**
     * Pairs with removeListener for the same IndexChangeListener instance.
     */
    void addListener(IndexChangeListener listener);

    void removeListener(IndexChangeListener listener);

    void setShareMode(int mode);

    void setDisplayMode(int mode);

    void switchTab(int index);

    void showLinkSettings(String mode, SecretLevelListener listener);

    // 转移所有权
    void showTransferConfirm(String token, PermissionChangeListener permissionChangeListener);

    // 被分享人变更时，进行二次确认
    void changeRole(String token, TransferApplyListener applyListener);

    // 外部协作模式下，转移所有权
    void changeOwner(String token, TransferApplyListener applyListener);

    void showSecretApproval(String entityObjType, int shareFrom, String entityObj,
                            String managerId, int confidentialLevelValue, String
                                    itemType, String ownerToken, SecretLevel secretLevel, SecretApprovalDefModel approvalDefModel,
                            @Nullable Map<String, Serializable> pushContent, @Nullable SecretLevel userUnchangeableSecretLevel);

    // 权限变化后（如转移所有权），通知该文档的监听方重新加载
    void refreshPermission(String token);
}
