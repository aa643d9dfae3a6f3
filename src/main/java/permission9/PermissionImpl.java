/*
 * Process-wide share-panel presenter. Fetch methods build a request helper or repository on each
 * call and return its Flowable, often replacing a null token or user id with "" first. The other
 * methods manage static registries keyed by document token: for each registry, one method stores a
 * callback, another removes it and a third fires it, and a stored callback stays until it is
 * removed. The bodies, not the names, decide which method adds and which removes; for example,
 * addListener removes from memberListeners and removeListener adds to it. None of the collections
 * is locked, and only updateUserRole moves its work to the main thread.
 */
package permission9;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.blocked.BlockedUserStore;
import app.callback5.ErrorCallback;
import app.fetch.PermissionRequester;
import network.ResultCallback;
import observers.PermTypeListener;
import app.retention.RetentionApi;
import app.secret.SecretLevelListener;
import app.theme.ModeSelector;
import app.util.collection.CollectionUtils2;
import callbacks2.IndexChangeListener;
import callbacks2.InviteCallback;
import callbacks2.MemberNumberListener;
import callbacks2.SecretCallback;
import doc.external.AdjustFinishedListener;
import doc.external.DocExternalPanelHandler;
import doc.external.SecretApprovalCallback;
import doc.permission5.PublicPermissionManager;
import doc.permission5.ShareRequestHelper;
import permission2.PermissionChangeListener;
import settings.SharePanelPresenter;
import share.ShareFolderRepository;

import com.bytedance.ee.bear.VisibleSecretResult;
import com.bytedance.ee.bear.list.dto.FolderVersion;
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.InviteRequest;
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.InviteResult;
import com.bytedance.ee.bear.middleground.permission.collaborator.invite.TransferApplyListener;
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalDefModel;
import com.bytedance.ee.bear.middleground.permission.secret.SecretApprovalFetcher;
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
import com.bytedance.ee.util.ui.MainThreadPoster;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import view.ApiProxy;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

class PermissionImpl implements SharePanelPresenter {
    /**
     * Lazy holder; class initialization creates the one instance on the first getInstance call.
     */
    private static class PermissionHolder {
        private static final PermissionImpl instance = new PermissionImpl();
    }

    private PermissionImpl() {
    }

    public static SharePanelPresenter getInstance() {
        return PermissionHolder.instance;
    }

    /**
     * Filled by removeListener, emptied by addListener and walked by setShareMode.
     */
    private static final List<IndexChangeListener> memberListeners = new ArrayList<>();
    /**
     * Listeners are registered through loadPermissionState, unregistered through setCallback and
     * notified through updateUserRole.
     */
    private static final MemberNumberRegistry memberNumberRegistry = new MemberNumberRegistry();

    /**
     * Maps a token to a list of SecretLevelListener: loadCollaborators adds, showInviteDialog
     * moves a list to a new token, showLinkSettings removes and updateLinkPermission fires.
     */
    private static final Map<String, ArrayList<SecretLevelListener>> retryCallbacks = new HashMap<>();
    /**
     * Maps a token to one ErrorCallback: showRemoveDialog stores it, showUnshareWarning removes it
     * and applyPermissionTemplate fires it.
     */
    private static final Map<String, ErrorCallback> secretCallbacks = new HashMap<>();
    /**
     * Maps a token to one TransferApplyListener: changeOwner stores it, changeRole removes it and
     * cancelShare fires it.
     */
    private static final Map<String, TransferApplyListener> inviteCallbacks = new HashMap<>();

    /**
     * Maps a token to a flag: setAllowShare writes it and isOwner reads it, treating a missing or
     * null value as false.
     */
    private static final Map<String, Boolean> permissionCache = new HashMap<>();
    /**
     * showTransferConfirm adds, showRequestDialog removes and drops lists that become empty, and
     * refreshPermission and removeCollaborator fire.
     */
    private static final Map<String, ArrayList<PermissionChangeListener>> permissionChangeCallbacks = new HashMap<>();
/**
 * Unlike the other state, this field belongs to the instance; showShareDialog sets it and
 * switchTab clears it through clearPermissionDialog.
 */
@Nullable
    private DocExternalPanelHandler permissionDialog;

    /**
     * unregisterObserver adds, registerObserver removes, and setDisplayMode fires onTypeChanged on
     * each entry.
     */
    private static final ArrayList<PermTypeListener> shareListeners = new ArrayList<>();

    /**
     * Drops only the shared weak reference to the approval callback; permissionDialog and every
     * registry keep their contents.
     */
    @Override
    public void release() {
        if (permissionDialogRef != null) {
            permissionDialogRef = null;
        }
    }

    /**
     * Declared to throw Exception so it can serve as an RxJava Consumer in addCollaborators; with
     * a null observer the result is dropped.
     */
    private static void notifyInviteSuccess(InviteCallback observer, InviteResult result) throws Exception {
        if (observer != null) {
            observer.onSuccess(result);
        }
    }

    /**
     * Error counterpart of notifyInviteSuccess; it is passed as the subscription's error handler
     * in addCollaborators.
     */
    private static void notifyInviteError(InviteCallback observer, Throwable result) throws Exception {
        if (observer != null) {
            observer.onError(result);
        }
    }

    /**
     * Re-keys pending retry listeners: with retryCallbacks {a: [L1]}, calling with a and b leaves
     * {b: [L1]}. An existing list under newToken is overwritten, an empty or missing list under
     * oldToken changes nothing, and the callback argument is unused.
     */
    @Override
    public void showInviteDialog(String oldToken, String newToken, SecretLevelListener callback) {
        ArrayList<SecretLevelListener> list = retryCallbacks.get(oldToken);
        if (list != null && list.size() > 0) {
            retryCallbacks.remove(oldToken);
            retryCallbacks.put(newToken, list);
        }
    }

    @Override
    public Disposable fetchUserInfo(int type, String token, String userIds, ResultCallback<ShareUserInfoResult> callback) {
        return ShareRequestHelper.fetchUserInfo(type, token, userIds, callback, null);
    }

    /**
     * Calls onIndexChanged on every entry of memberListeners in insertion order. A listener must
     * not call addListener or removeListener from inside that callback, since the for-each
     * iterator would then throw ConcurrentModificationException.
     */
    @Override
    public void setShareMode(int mode) {
        for (IndexChangeListener call : memberListeners) {
            call.onIndexChanged(mode);
        }
    }

    /**
     * Posts to the main thread, then uses token as the registry key and role as the member number:
     * every listener registered under an equal key receives it, and a null or empty token reaches
     * nobody.
     */
    @Override
    public void updateUserRole(final String token, final int role) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                memberNumberRegistry.notifyMembers(token, role);
            }
        });
    }

    @Override
    public Flowable<IEditionUserPermission> fetchEditionPermission(String token, int type) {
        PermissionRequester helper = new PermissionRequester();
        // A null token is sent as "" rather than null.
        return helper.fetchEditionPermission(null == token ? "" : token, type);
    }

    /**
     * Fetches the folder user permission from a new ShareFolderRepository and emits only its
     * getPermissions value, as an Integer.
     */
    @Override
    public Flowable<Integer> fetchFolderVersionCount(String token,
                                                     FolderVersion version,
                                                     boolean withBlocks) {
        ShareFolderRepository repository = new ShareFolderRepository();

        return repository.fetchFolderUserPermission(token, version, withBlocks)
                .map(ShareFolderUserPermission::getPermissions);
    }

    /**
     * Registers a retry listener for the token and creates the list on first use; a callback
     * already in the list (by equals) is not added twice.
     */
    @Override
    public void loadCollaborators(String token, SecretLevelListener callback) {
        ArrayList<SecretLevelListener> list = retryCallbacks.get(token);
        if (list == null) {
            list = new ArrayList<>();
            ApiProxy.addToArrayList(list, callback);
            retryCallbacks.put(token, list);
            return;
        }
        if (!list.contains(callback)) {
            ApiProxy.addToArrayList(list, callback);
        }
    }

    /**
     * A static weak reference, so holding the approval callback here does not keep it alive. It is
     * set by showConfirmDialog, cleared by release, and read by showSecretApproval, switchTab and
     * showSecretApprovalConfirm.
     */
    @Nullable
    private static WeakReference<SecretApprovalCallback> permissionDialogRef;

    /**
     * Forwards every argument to the registered approval callback while it is still reachable;
     * with none registered, or after it was collected, the call does nothing.
     */
    @Override
    public void showSecretApproval(String suffix, int type, String uid, String secretKey, int originLevel, String leastPermission, String leaderPermission, SecretLevel secretLevel, SecretApprovalDefModel secretApprovalDefModel, @Nullable Map<String, Serializable> customArgs, @Nullable SecretLevel targetLevel) {
        if (permissionDialogRef != null && permissionDialogRef.get() != null) {
            permissionDialogRef.get().showSecretApprovalDialog(suffix, type, uid, secretKey, originLevel, leastPermission, leaderPermission, secretLevel, secretApprovalDefModel, customArgs, targetLevel);
        }
    }

    /**
     * Removes the listener from the member number registry; the registry ignores a null listener.
     */
    @Override
    public void setCallback(MemberNumberListener callback) {
        memberNumberRegistry.unregister(callback);
    }

    @Override
    public Flowable<IDocPublicPermission> fetchPublicPermission(String token, int type) {
        PermissionRequester helper = new PermissionRequester();
        return helper.fetchPublicPermission(null == token ? "" : token, type);
    }

    /**
     * Unlike the sibling fetches, userId and token are passed on without replacing null with "".
     */
    @Override
    public Flowable<IDocUserPermission> fetchUserPermission(String userId, int type, String token, int caller_type) {
        PermissionRequester helper = new PermissionRequester();
        return helper.fetchUserPermission(userId, type, token, caller_type);
    }

    /**
     * The explicit null check comes before unboxing, so a null stored by setAllowShare yields
     * false rather than a NullPointerException.
     */
    @Override
    public boolean isOwner(String token) {
        Boolean isMe = permissionCache.get(token);
        if (null == isMe) {
            return false;
        }
        return isMe.booleanValue();
    }

    @Override
    public void requestPermissionChange(int mobile, String token, boolean input, SecretCallback value) {
        // Reorders the arguments for the manager (token first, then mobile and input) and always
        // passes 1 as the fourth.
        PublicPermissionManager.INSTANCE.updatePublicPermission(token, mobile, input, 1, value);
    }

    /**
     * Stores the callback for applyPermissionTemplate, replacing any earlier one for the same
     * token.
     */
    @Override
    public void showRemoveDialog(String token, ErrorCallback callback) {
        secretCallbacks.put(token, callback);
    }

    @Override
    public Flowable<RetentionSettingVisible> fetchRetentionSetting(int type, String token) {
        return RetentionApi.fetchSettingVisible(type, token);
    }

    /**
     * Tells the approval callback the position if one is still reachable, then always drops the
     * share-panel handler; the weak reference itself is left in place.
     */
    @Override
    public void switchTab(int position) {
        if (permissionDialogRef != null && permissionDialogRef.get() != null) {
            permissionDialogRef.get().onAdjustFinished2(position);
        }
        clearPermissionDialog();
    }

    @Override
    public Flowable<IDocUserPermission> fetchDocUserPermission(String userId, int type) {
        PermissionRequester helper = new PermissionRequester();
        return helper.fetchDocUserPermission(null == userId ? "" : userId, type);
    }

    /**
     * Each call builds a new handler and overwrites the previous one, so the presenter holds at
     * most one handler at a time.
     */
    @Override
    public void showShareDialog(final Activity activity, String token, AdjustFinishedListener listener) {
        permissionDialog = new DocExternalPanelHandler();
        permissionDialog.handleData3(activity, token, listener);
    }

    @Override
    public Flowable<ShareFolderUserPermission> fetchFolderUserPermission(String token,
                                                                         FolderVersion version,
                                                                         boolean withBlocks) {
        // ModeSelector picks the implementation from isShareFolderV2, so version must be non-null.
        return ModeSelector.select(version.isShareFolderV2()).fetchFolderUserPermission(token, version, withBlocks);
    }

    @Override
    public Flowable<VisibleSecretResult> fetchSecretResult(String suffix, int secretKey) {
        return SecretApprovalFetcher.Companion.fetchVisibleSecret(suffix, secretKey);
    }

    @Override
    public Flowable<ShareFolderPermission> fetchFolderPermission(String token,
                                                                 FolderVersion version,
                                                                 boolean checkShareLimit) {
        return ModeSelector.select(version.isShareFolderV2()).fetchFolderPermission(token, version, checkShareLimit);
    }

    @Override
    public void registerObserver(PermTypeListener listener) {
        // Removes the listener from shareListeners; the emptiness check only skips the call when
        // the list is empty.
        if (CollectionUtils2.isNotEmpty(shareListeners)) {
            shareListeners.remove(listener);
        }
    }

    /**
     * Removes the callback from the docToken's retry list. When docToken has no list, it falls
     * back to the list under the callback's own retry token. Lists left empty stay in the map.
     */
    @Override
    public void showLinkSettings(String docToken, SecretLevelListener callback) {
        ArrayList<SecretLevelListener> list = retryCallbacks.get(docToken);
        if (null == list) {
            if (callback == null) {
                return;
            }
            String retryToken = callback.getRetryToken();
            if (!TextUtils.isEmpty(retryToken)) {
                ArrayList<SecretLevelListener> listener = retryCallbacks.get(retryToken);
                if (listener != null && listener.size() > 0) {
                    listener.remove(callback);
                }
            }
            return;
        }
        list.remove(callback);
    }

    @Override
    public Flowable<DocPermission> fetchDocPermission(String token, int type) {
        PermissionRequester helper = new PermissionRequester();
        return helper.fetchDocPermission(null == token ? "" : token, type);
    }

    @Override
    public Flowable<HashMap<String, IDocUserPermission>> fetchUserPermissions(String token, int type, ArrayList<String> tokens) {
        // Token and type are swapped into the helper's argument order.
        return ShareRequestHelper.fetchUserPermissions(type, token, tokens);
    }

    /**
     * Subscribes immediately; the result or error goes to observer on whatever thread the Flowable
     * emits on, and a null observer receives nothing.
     */
    @Override
    public void addCollaborators(InviteRequest request, List<UserInfo> userInfos, InviteCallback observer) {
        ShareRequestHelper.inviteCollaborators(request, userInfos)
                .subscribe(inviteResult -> notifyInviteSuccess(observer, inviteResult), error -> notifyInviteError(observer, error));
    }

    @Override
    public void changeOwner(String token, TransferApplyListener callback) {
        // Stores the listener that cancelShare will call, replacing any earlier one for this
        // token.
        inviteCallbacks.put(token, callback);
    }

    /**
     * The document's permissions changed on the server (its owner was transferred): each of the
     * token's permission listeners is told. Does nothing when the token has none.
     */
    @Override
    public void refreshPermission(String token) {
        ArrayList<PermissionChangeListener> list = permissionChangeCallbacks.get(token);
        if (CollectionUtils2.isEmpty(list)) return;
        // Iterates over a copy, so a listener can add or remove itself through showTransferConfirm
        // or showRequestDialog during the callback without breaking the loop.
        for (PermissionChangeListener listener : new ArrayList<>(list)) {
            listener.permissionChange();
        }
    }

    @Override
    public void updateLinkPermission(String token, String object, int state) {
        // Calls onSecretLevelChange on each listener registered under token; listeners must not
        // change that list meanwhile, because the loop walks it live.
        ArrayList<SecretLevelListener> list = retryCallbacks.get(token);
        if (list == null) return;
        for (SecretLevelListener listener : list) {
            listener.onSecretLevelChange(object, state);
        }
    }

    @Override
    public void removeCollaborator(String token) {
        // Same notification as refreshPermission, but over the live list, so listeners must not
        // add or remove themselves here.
        ArrayList<PermissionChangeListener> list = permissionChangeCallbacks.get(token);
        if (CollectionUtils2.isEmpty(list)) return;
        for (PermissionChangeListener listener : list) {
            listener.permissionChange();
        }
    }

    @Override
    public void addListener(IndexChangeListener listener) {
        memberListeners.remove(listener);
    }

    @Override
    public void changeRole(String token, TransferApplyListener callback) {
        // Removes the stored listener without calling it; the callback argument is unused.
        if (inviteCallbacks.containsKey(token)) {
            inviteCallbacks.remove(token);
        }
    }

    @Override
    public void unregisterObserver(PermTypeListener listener) {
        // Adds the listener to shareListeners only once; a second call with an equal listener
        // changes nothing.
        if (!shareListeners.contains(listener)) {
            ApiProxy.addToArrayList(shareListeners, listener);
        }
    }

    @Override
    public void removeListener(IndexChangeListener listener) {
        // Adds the listener to memberListeners only once, so that setShareMode notifies it.
        if (!memberListeners.contains(listener)) {
            memberListeners.add(listener);
        }
    }

    @Override
    public void showConfirmDialog(SecretApprovalCallback callback) {
        // A null callback keeps the current reference; otherwise the new callback replaces it.
        if (callback != null) {
            permissionDialogRef = new WeakReference<>(callback);
        }
    }

    @Override
    public void cancelShare(String docToken) {
        TransferApplyListener listener = inviteCallbacks.get(docToken);
        // Calls cancel on the listener stored by changeOwner; the entry stays in the map.
        if (listener != null) listener.cancel();
    }

    @Override
    public String getDocToken() {
        return RetentionApi.getRetentionHost2();
    }

    @Override
    public void loadPermissionState(String key, MemberNumberListener callback) {
        // A null or empty key removes the listener's registration instead of adding one.
        memberNumberRegistry.register(key, callback);
    }

    @Override
    public void showUnshareWarning(String suffix, ErrorCallback callback) {
        // Removes the ErrorCallback stored under suffix; the callback argument is unused.
        secretCallbacks.remove(suffix);
    }

    @Override
    public void showSecretApprovalConfirm(DialogInterface.OnClickListener submitListener, DialogInterface.OnClickListener cancelListener, SecretApprovalInstanceModel instance, SecretApprovalDefModel simpleDef, SecretLevel secretLevel, SecretLevel submitSecretLevel) {
        // Same reachability check as showSecretApproval; nothing happens without a live callback.
        if (permissionDialogRef != null && permissionDialogRef.get() != null) {
            permissionDialogRef.get().showResubmitApprovalDialog(submitListener, cancelListener, instance, simpleDef, secretLevel, submitSecretLevel);
        }
    }

    @Override
    public void showRequestDialog(String token, PermissionChangeListener callback) {
        // Removing the last listener also drops the token's entry, so showTransferConfirm creates
        // a fresh list next time.
        ArrayList<PermissionChangeListener> list = permissionChangeCallbacks.get(token);
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        list.remove(callback);
        if (CollectionUtils2.isEmpty(list)) {
            permissionChangeCallbacks.remove(token);
        }
    }

    @Override
    public void setDisplayMode(int mode) {
        // Fires onTypeChanged with mode on each listener added through unregisterObserver.
        if (CollectionUtils2.isNotEmpty(shareListeners)) {
            for (PermTypeListener listener : shareListeners) {
                listener.onTypeChanged(mode);
            }
        }
    }

    @Override
    public void applyPermissionTemplate(String token, int msg, String value) {
        // Fires the stored callback with msg and value; it stays registered and can fire again.
        ErrorCallback callback = secretCallbacks.get(token);
        if (callback != null) callback.onError(msg, value);
    }

    @Override
    public void showTransferConfirm(String token, PermissionChangeListener callback) {
        // Creates the token's list on first use and skips a listener that is already present by
        // equals.
        ArrayList<PermissionChangeListener> list = permissionChangeCallbacks.get(token);
        if (list == null) {
            list = new ArrayList<>();
            permissionChangeCallbacks.put(token, list);
        }
        if (!list.contains(callback)) {
            ApiProxy.addToArrayList(list, callback);
        }
    }

    @Override
    public void setAllowShare(String token, Boolean result) {
        // Overwrites any earlier flag; a null result is stored, and isOwner later reads it as
        // false.
        permissionCache.put(token, result);
    }

    @Override
    public boolean checkPermission(String token) {
        // True only when the store lists at least one blocked user for the token; null is passed
        // as the second lookup argument.
        return !CollectionUtils2.isEmpty(BlockedUserStore.INSTANCE.getPermissionInfo(token, null).getBlockedUsers());
    }

    /**
     * Drops the handler reference only; no method is called on it.
     */
    private void clearPermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog = null;
        }
    }
}
