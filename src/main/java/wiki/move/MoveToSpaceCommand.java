/*
 * Moves a wiki page to a folder target, either directly or by sending a move request, depending on
 * the page's own move permission. execute checks inputs, network state, folder access and a
 * feature flag. It may then show a confirmation tip, either fixed or fetched from the server,
 * before moveOrApply runs. moveSpace starts a server move task and polls its status with delayed
 * Flowable calls. Polling stops when the task is done, failed or unknown, or when 30 seconds have
 * passed since the move began. Every network subscription goes into one shared
 * CompositeDisposable, which destroy clears. Results reach the user as toasts, a host result and
 * change notifications.
 */
package wiki.move;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ee.bear.contract.ConnectionServiceImpl;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.facade.common.widget.Toast;
import com.bytedance.ee.bear.list.dto.FolderVersion;
import com.bytedance.ee.bear.list.list.SpaceListManager;
import com.bytedance.ee.bear.list.move.ApplyMoveViewModel;
import com.bytedance.ee.bear.list.move.ApplyState;
import com.bytedance.ee.bear.list.move.api.MoveApi;
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission;
import com.bytedance.ee.bear.more.MoreManager;
import com.bytedance.ee.bear.route.RouteNavigator;
import com.bytedance.ee.bear.widgets.SafeClickListener;
import com.bytedance.ee.bear.wikiv2.R;
import com.bytedance.ee.bear.wikiv2.selector.FolderSource;
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean;
import com.bytedance.ee.bear.wikiv2.wikitreev2.move.apply.ApplyMoveSpaceType;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetMoveNodeAuthorizedUserInfoPuller;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.MoveToSpacePuller;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.MoveToSpaceStatusPuller;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.MoveSpaceParams;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.WikiDialogs;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Pair;

import org.koin.java.KoinJavaComponent;
import org.reactivestreams.Publisher;

import app.docs2.DocType2;
import app.syvoria.service.SyvoRiaServiceImpl;
import app.ui4.UserComponent;
import i18n.StringFormatter;
import log3.BearLogger;
import command.Command2;
import command.CommandBinder;
import command.CommandHost;
import bradalor.ErrorCodes;
import eldevik.report.EventReporter;

public class MoveToSpaceCommand implements Command2 {
    private final Context context;
    private final CommandHost host;
    private final Fragment fragment;
    private final WikiSelectorBean wikiSelectorBean;
    private final NetService netService;
    /**
     * Read only when reporting the move event, where it is turned into a target-location label.
     */
    private final int folderSource;
    private final ShareFolderUserPermission permission;
    private final String targetToken;
    /**
     * Used as text for the parent-node tip and sent with the move-hint request.
     */
    private String targetName = "";
    /**
     * The value 4 makes both move paths send an empty parent token with noParent set to true, and
     * it also skips the move-hint check.
     */
    private final int targetType;
    /**
     * Checked in execute, together with targetType, to decide whether moving is offered at all.
     */
    private final int ownerType;
    private final boolean isShareFolder;
    private final WikiDialogs wikiDialogs = new WikiDialogs();
    /**
     * Holds every request started here, so destroy can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from the bundle and handed back unchanged in the success result intent.
     */
    private boolean fromFolderBlock;
    /**
     * Set by moveSpace before the first request; pollMoveStatus measures its 30-second limit from
     * this time.
     */
    private long moveStartTime;

    /**
     * The bundle and userComponent are dereferenced right away, so they must not be null. The wiki
     * bean can still come out null, and execute checks for that before using it.
     */
    public MoveToSpaceCommand(Context context, Fragment fragment, ShareFolderUserPermission permission, String targetToken, String targetName, int targetType, int ownerType, boolean isShareFolder, int folderSource, Bundle bundle, CommandHost host, UserComponent userComponent) {
        this.context = context;
        this.fragment = fragment;
        this.permission = permission;
        this.targetToken = targetToken;
        this.targetType = targetType;
        this.targetName = targetName;
        this.ownerType = ownerType;
        this.isShareFolder = isShareFolder;
        this.folderSource = folderSource;
        this.host = host;
        this.netService = userComponent.getNetService();
        this.wikiSelectorBean = (WikiSelectorBean) bundle.getParcelable("extra_wiki_bean");
        this.fromFolderBlock = bundle.getBoolean("src_is_from_folderblock");
    }

    /**
     * The ViewModel is scoped to the fragment and observed with the fragment's lifecycle. Each
     * call to execute adds another observer.
     */
    private void observeApplyState() {
        new ViewModelProvider(this.fragment).get(ApplyMoveViewModel.class).getApplyState().observe(this.fragment, state -> onApplyStateChanged(state));
    }

    // Polls the move task status until it settles; gives up 30 seconds after the move started.
    private Flowable<MoveToSpaceStatusPuller.Result> pollMoveStatus(String taskId, long delayMillis) throws TimeoutException {
        // The limit is checked only when the next poll is scheduled, not while a request is
        // running. For example, with a start at t=0, the first poll goes out at about 1s, and
        // polls repeat every 500ms while the task is moving. A poll scheduled at 30.2s throws
        // instead. Because this runs inside a flatMap mapper, the TimeoutException arrives at
        // onMoveError.
        if (System.currentTimeMillis() - this.moveStartTime <= 30000) {
            // The boolean only triggers the delayed request; pullMoveStatus ignores its value.
            return Flowable.just(true).delay(delayMillis, TimeUnit.MILLISECONDS).flatMap(flag -> pullMoveStatus(taskId, flag)).flatMap(result -> handleMoveStatus(taskId, result));
        }
        BearLogger.errorTagged("WikiMoveToSpaceCommand", "pollingMoveToSpaceStatus()...timeout!");
        throw new TimeoutException();
    }

    /**
     * The moved object's token fills two fields of the event, and the document type comes from the
     * bean's object type.
     */
    private void reportMoveEvent(String objToken) {
        EventReporter.MoveEvent event = new EventReporter.MoveEvent("confirm", "ccm_docs_page_view", "move_to", "", this.wikiSelectorBean.getSpaceId(), this.wikiSelectorBean.getWikiToken(), DocType2.typeOf(this.wikiSelectorBean.getObjType()), objToken, objToken, "wiki_tree", FolderSource.getTargetLocation(this.folderSource), this.isShareFolder ? "shared_folder" : "folder", this.wikiSelectorBean.isMyLibrary() ? "my_docs" : "wiki", "space");
        EventReporter.report(event);
    }

    @Override
    public void execute() {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "execute()...");
        if (this.wikiSelectorBean == null) {
            BearLogger.infoTagged("WikiMoveToSpaceCommand", "mWikiSelectorBean is null");
        } else if (this.context == null) {
            BearLogger.infoTagged("WikiMoveToSpaceCommand", "mContext is null");
        } else {
            observeApplyState();
            // Moving continues only for target type 4 or for owner types that FolderVersion treats
            // as share-folder v2; every other case shows the "unable to move" toast.
            if (this.targetType == 4 || FolderVersion.isShareFolderV2(Integer.valueOf(this.ownerType))) {
                // The offline check comes before any request, so no loading toast is left showing.
                if (!ConnectionServiceImpl.getInstance().getNetworkState().isConnected()) {
                    BearLogger.infoTagged("WikiMoveToSpaceCommand", "execute()...failed, offline");
                    Toast.showFailureText(this.context, this.context.getString(R.string.Doc_List_OperateFailedNoNet), 0);
                } else if (this.permission != null && KoinJavaComponent.<MoreManager>get(MoreManager.class).checkFolderAccess(this.permission, "MOVE_TO_HERE")) {
                    // When this flag is off, the fixed permission tip is shown instead of a hint.
                    // A subpage notice is added as the message when the page has children.
                    if (SyvoRiaServiceImpl.getInstance().isCurrentEnable("ccm.permission.newdoc_default_link_move")) {
                        if (shouldCheckMoveHint()) {
                            // For pages with children, no server hint is requested, and the
                            // parent-node tip is built locally at position 0.
                            if (this.wikiSelectorBean.hasChildren()) {
                                showMoveTips(MoveApi.buildParentNode(this.targetName, 0), "");
                            } else {
                                // The hint request uses the NetService from Koin, not the one
                                // taken from userComponent in the constructor.
                                NetService service = KoinJavaComponent.get(NetService.class);
                                String objToken = this.wikiSelectorBean.getObjToken();
                                int objType = this.wikiSelectorBean.getObjType();
                                String token = this.targetToken;
                                // If the hint request fails, the same locally built parent-node
                                // tip is shown, so the user can still confirm the move.
                                this.disposables.add(MoveApi.pullMoveNodeHint(service, objToken, objType, false, token, 0, this.targetName).subscribe(pair -> onMoveHint(pair), error -> onMoveHintError(0, error)));
                            }
                        } else {
                            moveOrApply();
                        }
                    } else {
                        showMoveTips(this.context.getResources().getString(R.string.CreationMobile_Wiki_MoveToSpace_OnceRemoved_Permission), this.wikiSelectorBean.hasChildren() ? this.context.getResources().getString(R.string.CreationMobile_Wiki_MoveToSpace_MoveTips_NoticeSubpage) : "");
                    }
                } else {
                    BearLogger.infoTagged("WikiMoveToSpaceCommand", "execute()...permission is null or deny");
                    Toast.showFailureText(this.context, this.context.getString(R.string.LarkCCM_Workspace_FolderPerm_CantMove_Tooltip));
                }
            } else {
                BearLogger.infoTagged("WikiMoveToSpaceCommand", "execute()...ownerType = " + this.ownerType);
                Toast.showFailureText(this.context, this.context.getString(R.string.CreationMobile_ECM_UnableMoveDocToast), 0);
            }
        }
    }

    public void notifyFolderChanged(String str) {
        CommandBinder.bind(this, str);
    }

    /**
     * Confirming runs moveOrApply and cancelling only logs, so no move starts until the user
     * confirms.
     */
    private void showMoveTips(String title, String message) {
        this.wikiDialogs.showTips(this.context, title, message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                BearLogger.infoTagged("WikiMoveToSpaceCommand", "show move tips, click confirm.");
                MoveToSpaceCommand.this.moveOrApply();
            }
        }, new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                BearLogger.infoTagged("WikiMoveToSpaceCommand", "show move tips, click cancel.");
            }
        });
    }

    /**
     * The command is bound to the wiki token first, then the list manager is told about the new
     * parent, and finally the move event is reported.
     */
    private void onMoveSucceeded(String parentToken, String objToken) {
        notifyFolderChanged(this.wikiSelectorBean.getWikiToken());
        SpaceListManager.getInstance().notifyMoved(this.wikiSelectorBean.getWikiToken(), parentToken);
        reportMoveEvent(objToken);
    }

    /**
     * The choice depends only on can_move in the page bean's permission. Without it, the user gets
     * the request flow instead of a direct move.
     */
    private void moveOrApply() {
        if (this.wikiSelectorBean.getPermission().can_move) {
            moveSpace();
        } else {
            applyMoveSpace();
        }
    }

    /**
     * Returns false when the bean is null or the target type is 4, so in those cases no hint is
     * shown.
     */
    private boolean shouldCheckMoveHint() {
        if (this.wikiSelectorBean == null) {
            return false;
        }
        return this.targetType != 4;
    }

    @Override
    public void destroy() {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "destroy()...");
        // clear, unlike dispose, keeps the composite usable, so a later execute can add new
        // requests to it.
        if (!this.disposables.isDisposed()) {
            this.disposables.clear();
        }
        // Removes a loading toast that a still-running move or request may have left on screen.
        Toast.cancelLoading();
    }

    private void applyMoveSpace() {
        boolean noParent;
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "applyMoveSpace()...");
        // This loading toast is cancelled in both the success and the error callback.
        Toast.showLoading(this.context, this.context.getString(R.string.Doc_Facade_Loading));
        int type = this.targetType;
        String token = "";
        // For target type 4, parentToken stays empty and noParent is true; for any other type,
        // targetToken is sent as the parent.
        if (type == 4) {
            noParent = true;
        } else {
            noParent = false;
        }
        if (!noParent) {
            token = this.targetToken;
        }
        final String parentToken = token;
        final boolean isNoParent = noParent;
        // Fetches the authorized-user information for the page, using its wiki token and space id,
        // before the request dialog can open.
        this.disposables.add(EldeVikApi.moveNodeAuthorizedUserInfo(this.netService).pull(new GetMoveNodeAuthorizedUserInfoPuller.Params(this.wikiSelectorBean.getWikiToken(), this.wikiSelectorBean.getSpaceId())).subscribe(result -> onAuthorizedUserInfo(parentToken, isNoParent, result), error -> onAuthorizedUserInfoError(error)));
    }

    private void onAuthorizedUserInfo(String parentToken, boolean noParent, GetMoveNodeAuthorizedUserInfoPuller.Result result) throws Exception {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "getMoveNodeAuthorizedUserInfo()...result = " + result);
        Toast.cancelLoading();
        // The dialog gets the fragment's child fragment manager and the type APPLY_MOVE. Its
        // outcome comes back through the apply-state observer.
        this.wikiDialogs.showApplyMoveDialog(new MoveSpaceParams(this.fragment.getChildFragmentManager(), result, this.wikiSelectorBean.getWikiToken(), parentToken, noParent, ApplyMoveSpaceType.APPLY_MOVE), this.fragment);
    }

    private void onAuthorizedUserInfoError(Throwable e) throws Exception {
        BearLogger.errorTagged("WikiMoveToSpaceCommand", "getMoveNodeAuthorizedUserInfo()...failed, error = " + e);
        Toast.cancelLoading();
        // Two specific server error codes get their own messages; any other failure shows the
        // generic load-failed text.
        if (ErrorCodes.matches(e, 920004109)) {
            Toast.showFailureText(this.context, this.context.getString(R.string.CreationMobile_Wiki_MoveToSpace_NoWorkspaceAdmin));
        } else if (ErrorCodes.matches(e, 920004112)) {
            // The message is formatted with "page" and the page title.
            Toast.showFailureText(this.context, StringFormatter.format(this.context, R.string.CreationMobile_Wiki_MoveToSpace_UnableToMove_PermChange, "page", this.wikiSelectorBean.getTitle()));
        } else {
            Toast.showFailureText(this.context, this.context.getString(R.string.Doc_Doc_LoadFailed));
        }
    }

    /**
     * The unchecked casts expect the pair's first value to be a Boolean flag and its second to be
     * the tip title. A false flag moves straight on without a dialog.
     */
    private void onMoveHint(Pair pair) throws Exception {
        if ((Boolean) pair.getFirst()) {
            showMoveTips((String) pair.getSecond(), "");
        } else {
            moveOrApply();
        }
    }

    /**
     * Only called from execute, where position is always 0, so it matches the tip built for pages
     * with children.
     */
    private void onMoveHintError(int position, Throwable e) throws Exception {
        BearLogger.warnTagged("WikiMoveToSpaceCommand", "pullMoveNodeHint err: ", e);
        showMoveTips(MoveApi.buildParentNode(this.targetName, position), "");
    }

    private void onApplyStateChanged(ApplyState state) {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "getApplyState()...state = " + state);
        // Only state 1 finishes the host; all other states are just logged.
        if (state.getState() == 1 && this.host != null) {
            this.host.finish();
        }
    }

    private void moveSpace() {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "moveSpace()...");
        Toast.showLoading(this.context, this.context.getString(R.string.Doc_Wiki_MovePageMoving));
        // Recorded before the first request, so the 30-second budget also covers the time taken to
        // create the task.
        this.moveStartTime = System.currentTimeMillis();
        boolean noParent = false;
        if (this.targetType == 4) {
            noParent = true;
        }
        final String parentToken = noParent ? "" : this.targetToken;
        // The first pull returns a task id, and flatMap switches to status polling. Only the final
        // status, or an error from either stage, reaches the subscriber.
        this.disposables.add(EldeVikApi.moveToSpace(this.netService).pull(new MoveToSpacePuller.Params(this.wikiSelectorBean.getWikiToken(), parentToken, noParent)).flatMap(result -> startPolling(result)).subscribe(result -> onMoveResult(parentToken, result), error -> onMoveError(error)));
    }

    private Publisher<MoveToSpaceStatusPuller.Result> startPolling(MoveToSpacePuller.Result result) throws Exception {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "pollingMoveToSpaceStatus()...taskId = " + result.task_id);
        return pollMoveStatus(result.task_id, 1000L);
    }

    /**
     * Only MOVE_DONE and MOVE_FAILED show a toast; an UNKNOWN status just removes the loading
     * toast.
     */
    private void onMoveResult(String parentToken, MoveToSpaceStatusPuller.Result result) throws Exception {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "moveSpace()...status = " + result);
        Toast.cancelLoading();
        if (result.status == MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVE_DONE.getStatus()) {
            Toast.showSuccessText(this.context, this.context.getString(R.string.CreationMobile_Wiki_MoveTo_Success));
            if (this.host != null) {
                Intent intent = new Intent();
                intent.putExtra("src_is_from_folderblock", this.fromFolderBlock);
                // The host result, code 102 carrying fromFolderBlock, is set before the change
                // notifications go out.
                this.host.setResult(intent, 102);
            }
            onMoveSucceeded(parentToken, result.obj_token);
            // The router is told about the move last, after the list, binder and event updates.
            KoinJavaComponent.<RouteNavigator>get(RouteNavigator.class).notifyWikiMoved(this.wikiSelectorBean.getWikiToken());
        } else if (result.status == MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVE_FAILED.getStatus()) {
            Toast.showFailureText(this.context, this.context.getString(R.string.Doc_List_MoveFailedRetry));
        }
    }

    private void onMoveError(Throwable e) throws Exception {
        BearLogger.errorTagged("WikiMoveToSpaceCommand", "moveSpace()...failed, error = " + e);
        Toast.cancelLoading();
        if (ErrorCodes.matches(e, 920003005)) {
            Toast.showFailureText(this.context, this.context.getString(R.string.CreationMobile_Wiki_MoveToSpace_FailedToMove_OwnerLeft));
        } else if (ErrorCodes.matches(e, 920004117)) {
            Toast.showFailureText(this.context, this.context.getString(R.string.CreationMobile_Wiki_MoveToSpace_Error_AlreadyExistOnSpace));
        } else if (ErrorCodes.matches(e, 920004118)) {
            Toast.showFailureText(this.context, this.context.getString(R.string.LarkCCM_Workspace_FolderPerm_CantMove_Tooltip));
        } else if (ErrorCodes.matches(e, 920004119)) {
            Toast.showFailureText(this.context, this.context.getString(R.string.CreationMobile_Wiki_MoveToSpace_Error_SpaceTargetIsNotFound));
        } else if (e instanceof TimeoutException) {
            Toast.showFailureText(this.context, this.context.getString(R.string.CreationMobile_Wiki_MoveToSpace_Error_CheckStatusFailedAndRetry));
        } else {
            Toast.showFailureText(this.context, this.context.getString(R.string.Doc_List_MoveFailedRetry));
        }
    }

    private Publisher<MoveToSpaceStatusPuller.Result> handleMoveStatus(String taskId, MoveToSpaceStatusPuller.Result result) throws Exception {
        BearLogger.infoTagged("WikiMoveToSpaceCommand", "getMoveToSpaceStatus()...result = " + result);
        // While the task is still moving, this schedules another poll 500ms later. Each new poll
        // checks the time limit again.
        if (result.status == MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVING.getStatus()) {
            return pollMoveStatus(taskId, 500);
        }
        if (result.status == MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVE_DONE.getStatus()) {
            return Flowable.just(result);
        }
        if (result.status == MoveToSpaceStatusPuller.MoveToSpaceStatus.MOVE_FAILED.getStatus()) {
            return Flowable.just(result);
        }
        // Any status other than the three known ones is replaced with UNKNOWN on the same result
        // object, so onMoveResult shows no toast for it.
        result.status = MoveToSpaceStatusPuller.MoveToSpaceStatus.UNKNOWN.getStatus();
        return Flowable.just(result);
    }

    private Publisher<MoveToSpaceStatusPuller.Result> pullMoveStatus(String taskId, Boolean flag) throws Exception {
        return EldeVikApi.moveToSpaceStatus(this.netService).pull(new MoveToSpaceStatusPuller.Params(taskId));
    }
}
