/*
 * Shows live-stream "unavailable" notices built from a header layout, an optional grey 14-size
 * message and one primary button. The static factories pick the layout, message and button text,
 * then call show. show falls back to the top activity when none is given. With an activity it
 * shows the builder on the UI thread into alertDialog; otherwise it builds a popup into dialog.
 * dismiss closes whichever of the two handles is showing and clears both.
 */
package ui.live.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.fragment.observer.ActivityStack;

import com.norriren.component.ui.dialog.BaseDialogBuilder;
import com.norriren.component.ui.dialog.DialogHandle;
import com.norriren.component.ui.dialog.Dialog2;
import com.norriren.framework.thread.ThreadUtils;
import com.ss.android.lark.utils.PackageChannelManager;
import com.ss.android.vc.R;
import com.ss.vc.base.platform.impl.Logger;

import view.ApiProxy;

public class LiveUnavailableDialog extends BaseDialog2 {
    private final String logTag = "LiveUnavailableDialog";
    private DialogHandle dialog;
    private Dialog2 alertDialog;

    protected LiveUnavailableDialog() {
        super();
    }

    /**
     * Clears both fields even when neither was shown, so repeated calls are harmless.
     */
    public void dismiss() {
        Logger.logInfo(logTag, "[dismiss]", "<LiveStreamTag>");
        if (dialog != null && dialog.isShown()) {
            dialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            ApiProxy.dismissLKUIDialogWithPip(alertDialog);
        }
        dialog = null;
        alertDialog = null;
    }

    /**
     * True only for a KA build whose deploy mode equals 3.
     */
    private static boolean isKaDeployMode(Context context) {
        return PackageChannelManager.isKABuildPackage(context) && PackageChannelManager.getDeployMode(context) == 3;
    }

    /**
     * Assigns alertDialog from the builder; show posts it to the UI thread.
     */
    private void showDialog(BaseDialogBuilder builder) {
        Logger.logInfo(logTag, "[showInternal]", "<LiveStreamTag> show");

        alertDialog = ApiProxy.showLKUIDialogFromBuilder(builder);
    }

    public static LiveUnavailableDialog createNoAccessDialog(Activity activity, View.OnClickListener listener) {
        LiveUnavailableDialog dialog = new LiveUnavailableDialog();
        dialog.show(activity, R.layout.dialog_live_setting_no_access, R.string.View_MV_NotActivateGoRequest, R.string.View_G_SendRequest_LiveButton, listener);
        return dialog;
    }

    /**
     * The mode check uses the top activity when none is passed. In that mode the dialog shows no
     * message, an OK button and no listener; otherwise it asks to send a request to the admin and
     * forwards clicks to listener.
     */
    public static LiveUnavailableDialog createNoAppPermissionDialog(Activity activity, View.OnClickListener listener) {
        LiveUnavailableDialog dialog = new LiveUnavailableDialog();
        if (isKaDeployMode(activity == null ? ActivityStack.getTopActivity() : activity)) {
            dialog.show(activity, R.layout.dialog_live_setting_no_app_permission, null, R.string.View_G_OkButton, null);
        } else {
            dialog.show(activity, R.layout.dialog_live_setting_no_app_permission, R.string.View_G_SendRequestToAdmin_LivePop, R.string.View_G_SendRequest_LiveButton, listener);
        }
        return dialog;
    }

    /**
     * id is a header layout resource and msg a string resource, boxed to Integer for show.
     */
    public static LiveUnavailableDialog createCustomDialog(Activity activity, int id, int msg, View.OnClickListener listener) {
        LiveUnavailableDialog dialog = new LiveUnavailableDialog();
        dialog.show(activity, id, msg, R.string.View_G_OkButton, listener);
        return dialog;
    }

    /**
     * msgResId may be null, in which case no message is set.
     */
    protected void show(Activity activity, int resourceId, Integer msgResId, int btnTextResId, View.OnClickListener listener) {
        if (activity == null) {
            activity = ActivityStack.getTopActivity();
        }
        BaseDialogBuilder builder = new BaseDialogBuilder<>(activity);
        builder.headerLayoutRes(resourceId);
        // On a KA build the "not activated, go to web console" message is dropped, so only the
        // header and button show.
        boolean isKaNotActivateGoWebConsole = (PackageChannelManager.isKABuildPackage(activity) && msgResId != null && msgResId.intValue() == R.string.View_MV_NotActivateGoWebConsole) ? true : false;
        if (!isKaNotActivateGoWebConsole && msgResId != null) {
            builder.messageRes(msgResId);
            builder.messageTextColor(R.color.ud_N600);
            builder.messageTextSize(14);
        }
        // The only button is the primary action; its click calls listener with a null View and
        // does nothing if listener is null.
        builder.addButtonConfig(new BaseDialogBuilder.ButtonConfig2().setActionResId(R.id.ud_dialog_btn_primary).setTextRes(btnTextResId).setTextColorRes(R.color.colorful_blue).setTextSize(17).setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                View.OnClickListener onClickListener = listener;
                if (onClickListener != null) {
                    onClickListener.onClick((View) null);
                }
            }
        }));
        // Reached only when neither an activity nor a top activity exists; the popup handle goes
        // into dialog and the UI-thread path is skipped.
        if (activity == null) {
            Logger.logInfo(logTag, "[showInternal]", "<LiveStreamTag> globalShow");
            dialog = builder.buildPopup();
            return;
        }
        // alertDialog is assigned inside the posted task, so it may still be null right after show
        // returns.
        ThreadUtils.runOnUIThread(() -> showDialog(builder));
    }
}
