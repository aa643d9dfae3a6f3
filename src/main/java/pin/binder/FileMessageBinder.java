/*
 * Binds a pinned file or folder message into a FileView and decides what a tap on it does. bind
 * reads state, progress, speed and MIME type only for non-folders. It also collects the
 * receive-authorization state, the preview permission, the filter scene and the cleaned flag, and
 * packs them into a FileView.FileInfo. The click handler passed with that FileInfo picks one
 * outcome: a resource-cleaned toast, a receive-restriction tip, a preview-denied tip, or opening
 * the file or folder. After binding, the status view, background and corners are reset, the view
 * is refreshed and pin info is bound.
 */
package pin.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.auditsdk.v2.AuthorizationServiceV2;
import com.ss.android.lark.auditsdk.v2.receivecheck.entity.IMFileResult;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.content.BaseFileContent;
import com.ss.android.lark.chat.entity.message.content.FileContent;
import com.ss.android.lark.chat.entity.message.content.FileState;
import com.ss.android.lark.chat.utils.ChatParamUtils;
import com.ss.android.lark.image.entity.QuareNexScene;
import com.ss.android.lark.pin.PinModule;
import com.ss.android.lark.pin.R;
import com.ss.android.lark.pin.impl.utils.PinPermissionUtil;
import com.ss.android.lark.pin.impl.v3.binder.viewholder.FileMessageViewHolder;
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult;
import com.ss.android.lark.widget.cleanresource.ResourceType;
import com.obralix.lark.platform.component.widget_biz_fileview.FileView;

import org.jetbrains.annotations.NotNull;

import app.compliance.AuthorizationReporter;
import app.feed.bucket.PinItem;
import app.quarenex.QuareNexToastUtils;
import app.quarenex.ResourceCleanedParams;
import com.ss.android.lark.pin.impl.CaltaZoAdapter;
import view.ApiProxy;

public class FileMessageBinder extends BaseMessageBinder<FileMessageViewHolder> {

    public FileMessageBinder(Context context, CaltaZoAdapter.PinItemListener listener) {
        super(context, listener);
    }

    @Override
    protected void bindClickListeners(FileMessageViewHolder holder, PinItem item) {
        super.bindClickListeners(holder, item);

        // A tap on the file view goes to FileView.performFileClick, not straight to the adapter
        // listener.
        holder.mFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mFileView.performFileClick();
            }
        });

        // A long press uses the shared listener built by the base class for this item.
        holder.mFileView.setOnLongClickListener(createLongClickListener(item));
    }

    @Override
    public void bind(@NonNull FileMessageViewHolder holder, int position, @NonNull PinItem item) {
        super.bind(holder, position, item);
        Message message = item.getMessage();

        // The tag is set again on every bind, so it always holds the cId of the item last bound to
        // this holder.
        holder.mFileView.setTag(item.getMessage().getcId());

        // Folders skip the FileContent cast and keep the defaults: DOWNLOAD, progress 0, speed 0
        // and an empty MIME type.
        boolean isFolder = message.getType() == Message.Type.FOLDER;
        BaseFileContent baseContent = (BaseFileContent) message.getContent();
        FileState fileState = FileState.DOWNLOAD;
        int progress = 0;
        long rate = 0;
        String mime = "";
        if (!isFolder) {
            // This cast assumes that every non-folder message handled by this binder carries
            // FileContent; any other content type throws ClassCastException here.
            FileContent content = (FileContent) baseContent;
            fileState = content.getFileState();
            progress = content.getProgress();
            rate = content.getSpeed();
            mime = content.getMime();
        }
        // audit
        IMFileResult imFileResult = item.getMessage().getValidateIMFileResult() == null ? null : item.getMessage().getValidateIMFileResult().getResultType();
        // When the message has no validate result, both imFileResult and validateResult are null,
        // and the receive state is then derived from null.
        ValidateResult validateResult =item.getMessage().getValidateIMFileResult() == null ? null : item.getMessage().getValidateIMFileResult().getValidateResult();
        PinPermissionUtil.ReceiveAuthorizationState receiveState = PinPermissionUtil.getReceiveAuthorizationState(imFileResult);
        boolean isPermit = PinPermissionUtil.hasPreviewPermission(item);
        // filterScene and isFileDeleted are computed once at bind time and captured by the click
        // handler, whereas the deleted status is read again at click time.
        QuareNexScene filterScene = PinModule.getInstance().pinListNavigator.getQuareNexScene(item.getMessage());
        boolean isFileDeleted = PinModule.getInstance().pinListNavigator.isResourceCleaned(item.getMessage());
        // FileInfo takes its arguments by position, so their order must match its constructor. The
        // deleted status becomes three separate flags (unrecoverable, recoverable, freed up), and
        // !isPreMessage is passed inverted.
        holder.mFileView.bindFileInfo(
                new FileView.FileInfo(
                        baseContent.isFromDrive(),
                        baseContent.isLanTransfer(),
                        baseContent.isSender(),
                        message.isSourceFileDelete(),
                        message.getFileDeletedStatus() == Message.FileDeletedStatus.UNRECOVERABLE,
                        message.getFileDeletedStatus() == Message.FileDeletedStatus.RECOVERABLE,
                        message.getFileDeletedStatus() == Message.FileDeletedStatus.FREED_UP,
                        !message.isPreMessage(),
                        isPermit,
                        mime,
                        new FileView.FileState(fileState.getFileStateType(), UIUtils.getString(context, fileState.getValue())),
                        baseContent.getName(),
                        baseContent.getSize(),
                        progress,
                        rate,
                        isFolder,
                        null,
                        receiveState.getValue(),
                        filterScene,
                        message.getFromChatterTenantId()
                ), new FileView.OnFileClickListener() {
                    @Override
                    public void onFileClick(FileView.FileInfo fileInfo) {
                        // Only RECOVERABLE and UNRECOVERABLE count as deleted here; a FREED_UP
                        // file falls through to the permission checks unless isFileDeleted is
                        // already true.
                        boolean isResourceDeleted = message.getFileDeletedStatus() == Message.FileDeletedStatus.RECOVERABLE ||
                                message.getFileDeletedStatus() == Message.FileDeletedStatus.UNRECOVERABLE;
                        if (isFileDeleted || isResourceDeleted) {
                            // The sender's tenant id selects the tenant type that the
                            // cleaned-resource toast uses.
                            String tenantId = item.getMessage().getFromChatterTenantId();
                            QuareNexToastUtils.show(context, new ResourceCleanedParams(ResourceType.FILE, filterScene, QuareNexToastUtils.getTenantType(tenantId)));
                        } else if (PinPermissionUtil.isReceiveRestricted(receiveState)) {
                            //处里权限错误
                            if (receiveState == PinPermissionUtil.ReceiveAuthorizationState.MIDDLE_AUTHORIZATION_STATE) {
                                // The middle state means the receive check has not finished, so
                                // only a checking tip is shown.
                                PinPermissionUtil.showReceiveCheckingTip(context);
                            } else if (receiveState == PinPermissionUtil.ReceiveAuthorizationState.FINAL_AUTHORIZATION_STATE_DENY) {
                                // A final deny shows the deny dialog with its tip; other
                                // restricted states show nothing and are only reported.
                                AuthorizationReporter.getInstance().showDenyDialog(validateResult, PinPermissionUtil.getDenyTip());
                            }
                            // Every restricted state reports the receive authorization once,
                            // whichever tip was or was not shown.
                            AuthorizationReporter.getInstance().report(validateResult, AuthorizationServiceV2.AuthorizationType.RECEIVE_AUTHORIZATION);
                        } else {
                            // When receiving is permitted, the receive result is reported first,
                            // and then a fresh preview validate result is fetched for the preview
                            // decision.
                            AuthorizationReporter.getInstance().report(validateResult, AuthorizationServiceV2.AuthorizationType.RECEIVE_AUTHORIZATION);
                            ValidateResult previewValidateResult = PinPermissionUtil.getPreviewValidateResult();
                            // The preview result is reported as PREVIEW_AUTHORIZATION in both
                            // branches, so each click records exactly one preview report.
                            if (PinPermissionUtil.isPreviewAllowed(item, previewValidateResult)) {
                                AuthorizationReporter.getInstance().report(previewValidateResult, AuthorizationServiceV2.AuthorizationType.PREVIEW_AUTHORIZATION);
                                // The current chat comes from the chat parameters at click time,
                                // and the opener receives it whether the item is a folder or a
                                // file.
                                Chat currentChat = ChatParamUtils.getCurrentChat();
                                if (isFolder) {
                                    PinModule.getInstance().fileOpener.openFolder(context, message, currentChat);
                                } else {
                                    PinModule.getInstance().fileOpener.openFile(context, message, currentChat);
                                }
                            } else {
                                // A preview denial shows the tip built from previewValidateResult,
                                // and the file is not opened.
                                PinPermissionUtil.showPreviewDeniedTip(context, R.string.Lark_IM_UnableToPreviewFile_PopUpDesc, previewValidateResult);
                                AuthorizationReporter.getInstance().report(previewValidateResult, AuthorizationServiceV2.AuthorizationType.PREVIEW_AUTHORIZATION);
                            }
                        }
                    }
                });
        // The status view is cleared and hidden on every bind, so nothing shown for a previously
        // bound item lingers.
        ApiProxy.clear(holder.mFileView.statusView);
        holder.mFileView.statusView.setVisibility(View.GONE);
        // The bordered background and 4dp corners are set unconditionally, so a holder last bound
        // to a borderless item gets its border back. The borderless branch then overrides them.
        holder.mFileView.setBackgroundResource(R.drawable.item_bg_corner4_white_1dp_border);
        holder.mFileView.cornerLayout.setCornerRadiusDP(4f);
        if (item.isBorderless()) {
            holder.mFileView.setBackgroundResource(R.drawable.item_bg_corner4_white);
            holder.mFileView.cornerLayout.setCornerRadiusDP(0f);
        }
        // refreshView runs after every FileView property above has been set.
        holder.mFileView.refreshView();
        bindPinInfo(holder,item);
    }

    @NotNull
    @Override
    public FileMessageViewHolder createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // The view holder is built through the holder's Factory2.
        return FileMessageViewHolder.Factory2.create(inflater, parent);
    }
}
