/*
 * Factory contract for the share UI. It builds the share panel's pieces (header, content,
 * permission picker, member list, role list, link block and footer) and creates or shows the
 * dialogs and pages for sharing, ownership transfer, removal, access, email, passwords, approvals
 * and secret levels. It extends ShareConfigHolder, so every implementation also carries that
 * interface's configuration. The create methods hand back a View, DialogFragment or UDDialog to
 * the caller, while the show methods take the Activity, FragmentActivity, Fragment or Context they
 * need as host. ShareOptions bundles the values passed to openSharePage, and ShareJsCallback hands
 * removed users to outcome Runnables.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.DocMetaInfo;
import com.bytedance.ee.bear.list.dto.FolderVersion;
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyInfo;
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalDefModel;
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo;
import com.bytedance.ee.bear.secret.SecretApprovalInstanceModel;
import com.bytedance.ee.bear.secret.SecretLevel;
import com.bytedance.ee.bear.share.export.RenvilixShareRoleMember;
import com.bytedance.ee.bear.share.export.SharePanelState;
import com.bytedance.ee.bear.share.export.ShareParams;
import com.bytedance.ee.bear.share.export.UserInfo;
import com.bytedance.ee.bear.share.export.SharePanelListener;
import com.bytedance.ee.bear.share.export.ShareTarget2;
import com.bytedance.ee.bear.share.export.ShareConfigHolder;
import com.norriren.component.universe_design.dialog.UDDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import callbacks2.CompleteCallback;
import doc.external.AdjustExternalParams;
import app.share.menu.IxnoTiaParams;

/**
 * 创建分享相关的视图和弹窗
 */
public interface ShareViewFactory extends ShareConfigHolder {


    /**
     * 分享选项，所有需要透传的参数统一由此传入
     */
    class ShareOptions {

        /**
         * Identifies the item's owner; ownerName carries the matching display name.
         */
        public String ownerId;
        /**
         * A fresh ShareOptions starts with null strings, zero for role and type, and false for
         * every allow flag, so any field left unset keeps that Java default.
         */
        public int role;
        public String ownerName;
        public String subtitle;
        public String title;
        public String url;
        public int type;
        /**
         * Capability flags copied in by the caller; because they are plain booleans, a caller that
         * sets none passes all five as false.
         */
        public boolean allowShare;
        public boolean allowCopy;
        public boolean allowDownload;
        public boolean allowComment;
        public boolean allowEdit;
    }

    /**
     * 创建当前分享用户的头部视图
     *
     * @param context     context
     * @param shareParams {@link ShareParams}
     * @return 需要展示在头部的试图
     */
    View createHeaderView(Context context, ShareParams shareParams);

    /**
     * Built from the same Context and ShareParams as createHeaderView.
     */
    View createShareContentView(Context context, ShareParams shareParams);

    /**
     * 表单中的权限选择 View
     *
     * @param context     context
     * @param shareParams {@link ShareParams}
     * @param visible     visible
     * @param hasToken    hasToken
     * @param hasChat     hasChat
     * @return 需要展示在权限选择栏的 View
     */
    View createPermissionView(Context context, ShareParams shareParams, boolean visible, boolean hasToken, boolean hasChat);

    /**
     * 协作者列表
     *
     * @param context           context
     * @param shareMode         SharePanelMode
     * @param title             当前用户单独分享标题
     * @param subTitle          当前用户单独分享二级标题
     * @param link              link to jump when click headerview
     * @param permission        folder的权限
     * @param isExternalShare   是否开启外部分享
     * @param showDetailButton  是否显示成员列表入口
     * @return 协作者列表view
     */
    View createMemberListView(FragmentActivity context, int shareMode, String title, String subTitle,
                                     String link, FolderVersion permission, boolean isExternalShare, boolean showDetailButton, Fragment fragment);

    /**
     * 创建角色列表
     *
     * @param manageSharePermission 是否可以修改协作者权限
     * @return 需要展示的角色列表
     */
    View createRoleListView(FragmentActivity context, Fragment fragment, int shareTarget, String selectedType, String type,
                                   String id,
                                   boolean fromLeftNav,
                                   boolean manageSharePermission,
                                   boolean isDeleteDoc,
                                   boolean isDv,
                                   boolean hasToken,
                                   boolean isTemplate,
                                   boolean renvilixAddRecordEnable,
                                   ArrayList<RenvilixShareRoleMember> renvilixUserRoleList);

    /**
     * 创建链接分享模块
     *
     * @param canManageLink 是否可以创建链接
     * @param externalLabel externalLabel
     * @param isExternal    是否外部分享
     * @return 链接分享模块 view
     */
    View createLinkView(Context context, boolean canManageLink, String externalLabel, boolean isExternal);

    /**
     * 创建Footer
     *
     * @param hasChat 是否有群聊
     * @return 需要展示在Footer处的试图
     */
    View createFooterView(Context context, boolean hasChat);

    /**
     * Takes three user lists: the current owner, the collaborators and those already selected.
     * Removals are reported through ShareJsCallback, whose success and fail Runnables come from
     * the caller of onJsCall.
     */
    void showTransferSelection(FragmentActivity context, Fragment fragment, String id, String token,
                                      ArrayList<UserInfo> owner, ArrayList<UserInfo> collaborators, ArrayList<UserInfo> selected, ShareJsCallback callback);

    // 移除协作者
    void showRemoveConfirm(FragmentActivity activity, String msg, int shareTarget, String id, String token, String requestType);

    /**
     * savedInstanceState is passed so the dialog can be rebuilt from saved state; panel events go
     * to the SharePanelListener.
     */
    DialogFragment createSharePanelDialog(ShareParams shareParams, Bundle savedInstanceState, SharePanelListener listener);

    /**
     * Links a ShareTarget2 to a SharePanelState using IxnoTiaParams, returning nothing.
     */
    void bindPanelState(ShareTarget2 target, SharePanelState panelState, IxnoTiaParams shareParams);

    // 转让所有权
    DialogFragment createTransferDialog(FragmentActivity fragmentActivity, String ownerName, int ownerType, DocMetaInfo docMetaInfo, String typeReal, String type, boolean isSecretShareOpen);

    /**
     * Takes only the AdjustExternalParams, so any listener to be attached must travel inside those
     * params.
     */
    void bindCallback(AdjustExternalParams externalParams);

    /**
     * canShare and shareTarget are the only inputs besides the host activity.
     */
    DialogFragment createAccessDialog(FragmentActivity context, boolean canShare, int shareTarget);

    /**
     * Returns a UDDialog rather than a DialogFragment, built from just a Context and the document
     * name.
     */
    UDDialog createUnshareDialog(Context context, String docName);

    /**
     * 申请权限
     */
    void showTransferApply(Context activity, TransferApplyInfo transferApplyInfo, Fragment fragment, boolean isSecretShareOpen);

    // 创建分享面板
    DialogFragment createShareDialog(ShareParams shareParams);

    // 展示权限下降提示框
    void showPermissionTip(Context activity, String key, int userId, int targetRole);

    /**
     * Needs an Activity, not a bare Context, to show the error text.
     */
    void showErrorToast(Activity context, String error);

    /**
     * Takes the item's DocMetaInfo alongside the title, subtitle and sharedWith text, plus the
     * external flag and the secret-share switch.
     */
    DialogFragment createEmailShareDialog(FragmentActivity context, String subTitle, int shareTarget, DocMetaInfo reminderSettings, String title, String sharedWith, boolean isExternal,
                                          Fragment fragment, boolean isSecretShareOpen);

    /**
     * Receives the password string with the share target and owner identity.
     */
    void showPasswordDialog(FragmentActivity context, String pwd, int shareTarget, String ownerName, String ownerId);

    /**
     * Takes separate owner and collaborator lists, plus the folder-share switch and file type.
     */
    void showCollaboratorDialog(FragmentActivity context, String docName, String owner, String token, String fileType, boolean isFolderShareOpen, ArrayList<UserInfo> collaborators, ArrayList<UserInfo> owners);

    /**
     * Same inputs as createSharePanelDialog plus a ShareDocInfo.
     */
    DialogFragment createIxnoTiaPanel(ShareParams shareParams, Bundle savedInstanceState, SharePanelListener listener, ShareDocInfo shareDocInfo);

    /**
     * The ShareOptions and the requestData map of Serializable values are both passed along with
     * the hosting fragment.
     */
    void openSharePage(Context activity, ShareOptions shareOptions, HashMap<String, Serializable> requestData,
                              Fragment fragment);

    /**
     * Takes the folder's capability switches individually (sharable, print, download, comment,
     * access control); completion is signalled through the CompleteCallback.
     */
    void showFolderShareDialog(Context context, int type, String mode, boolean sharable,
                               boolean allowPrint, boolean downloadable, boolean commentable, boolean accessControl,
                               CompleteCallback callback, String approvalId, boolean hasSingleOwner, boolean isSecretShareOpen);

    /**
     * Accepts both a title resource and a title string; cancelStringId is a boxed Integer and may
     * be null, beside the cancelString text.
     */
    void showConfirmDialog(Context context, int titleRes, String title, String content, boolean isTenantShareConfig,
                           boolean isConfigDisabled, String okText, DialogInterface.OnClickListener ok,
                           DialogInterface.OnClickListener cancel, Integer cancelStringId, String cancelString);

    /**
     * 提交审批后弹出的确认弹窗
     */
    void showApprovalDialog(Fragment activity, int type, DialogInterface.OnClickListener listener,
                            DialogInterface.OnClickListener cancellistener,
                            SecretApprovalInstanceModel approvalInstanceModel,
                            SecretApprovalDefModel approvalDefModel,
                            SecretLevel oriLevel,
                            SecretLevel targetLevel);

    /**
     * Same inputs as showApprovalDialog, but hosted by a FragmentActivity instead of a Fragment.
     */
    void showApprovalDialogActivity(FragmentActivity activity, int type, DialogInterface.OnClickListener listener,
                                    DialogInterface.OnClickListener cancellistener,
                                    SecretApprovalInstanceModel approvalInstanceModel,
                                    SecretApprovalDefModel approvalDefModel,
                                    SecretLevel oriLevel,
                                    SecretLevel targetLevel);

    /**
     * Fragment-hosted counterpart of showSecretLevelDialog, taking the same arguments.
     */
    void showSecretLevelFragment(Fragment fragment, String ownerId, int shareFrom, String entityObj, String
            managerId, int confidentialLevelValue, String itemType, String ownerToken,
                                 SecretLevel secretLevel,
                                 SecretApprovalDefModel approvalDefModel, final Map<String, Serializable> pushContent,
                                 SecretLevel userUnchangeableSecretLevel);

    /**
     * FragmentActivity-hosted version; userUnchangeableSecretLevel travels with the current
     * secretLevel and the approval definition.
     */
    void showSecretLevelDialog(FragmentActivity activity, String ownerId, int shareFrom, String entityObj, String
            managerId, int confidentialLevelValue, String itemType, String ownerToken,
                               SecretLevel secretLevel,
                               SecretApprovalDefModel approvalDefModel, final Map<String, Serializable> pushContent,
                               SecretLevel userUnchangeableSecretLevel);

    /**
     * Needs the url, type, owner token and hosting fragment to show the copy prompt.
     */
    void showCopyLinkDialog(Context activity, String url, int type, String ownerToken, Fragment fragment);

    /**
     * Receives the removed users as a JSONArray together with both outcome Runnables; which
     * Runnable runs depends on whoever calls onJsCall.
     */
    interface ShareJsCallback {

        /**
         * @param userList  被移除的用户列表
         * @param success   移除成功的回调
         * @param fail      移除失败的回调
         */
        void onJsCall(JSONArray userList, Runnable success, Runnable fail);
    }
}
