/*
 * Shows the host livestream privacy request with a checkbox, a "Don't allow" button and an "Allow"
 * button. create builds an instance and shows it at once. show picks an app-context dialog when no
 * activity is given, does nothing for an invalid activity, and otherwise ties the dialog to the
 * activity. The returned object is stored in one of two fields by its runtime type, and dismiss
 * and isShowing check both fields, because the helper can hand back either kind.
 */
package ui.live.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.norriren.component.ui.dialog.DialogHandle;
import com.norriren.component.ui.dialog.Dialog2;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.VCDialogUtils;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.dependency.AppContextProvider;
import com.ss.vc.base.platform.impl.Logger;

import meeting.live.ActionParams2;
import view.ApiProxy;

public class LegalParticipantPrivacyDialog extends BaseDialog2 {
    private final String logTag = "LegalParticipantPrivacyDialogLives";
    /**
     * Set by show when the helper returns a DialogHandle; otherwise stays null.
     */
    private DialogHandle dialog;
    /**
     * Set by show when the helper returns a Dialog2 and the result is not also a DialogHandle.
     */
    private Dialog2 alertDialog;

    private LegalParticipantPrivacyDialog() {
        super();
    }

    /**
     * Closes whichever handle is still on screen, then clears both fields unconditionally, so a
     * second call only logs and isShowing then reports false.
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
     * True if either stored dialog reports itself shown; false when show stored nothing.
     */
    public boolean isShowing() {
        boolean dialogShown = false;
        boolean isShown = (alertDialog != null && alertDialog.isShowing()) ? true : false;
        if (dialog != null && this.dialog.isShown()) {
            dialogShown = true;
        }
        if (isShown || dialogShown) {
            return true;
        }
        return false;
    }

    /**
     * The four click handlers ignore the dialog and button index and call the listener with a null
     * View, so listeners must not rely on their argument; a null listener makes the click a no-op.
     */
    private static void onNoActivityDenyClick(View.OnClickListener listener, DialogInterface dialogInterface, int which) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void onNoActivityAllowClick(View.OnClickListener listener, DialogInterface dialogInterface, int which) {
        if (listener != null) {
            listener.onClick(null);
        }
    }

    private static void onDenyClick(View.OnClickListener listener, DialogInterface dialogInterface, int which) {
        if (listener != null) {
            listener.onClick((View) null);
        }
    }

    private static void onAllowClick(View.OnClickListener listener, DialogInterface dialogInterface, int which) {
        if (listener != null) {
            listener.onClick((View) null);
        }
    }

    /**
     * The first listener receives the deny click and the second the allow click.
     */
    public static LegalParticipantPrivacyDialog create(Activity activity, View.OnClickListener listener, View.OnClickListener listener2) {
        LegalParticipantPrivacyDialog dialog = new LegalParticipantPrivacyDialog();
        dialog.show(activity, listener, listener2);
        return dialog;
    }

    /**
     * isSuccess records only that a show call was made, not that it returned a dialog.
     */
    protected void show(Activity activity, View.OnClickListener listener, View.OnClickListener listener2) {
        StringBuilder sb = new StringBuilder();
        boolean isSuccess = false;
        StringBuilder append = sb.append("<LiveStreamTag> in activity ");
        com.ss.vc.base.platform.impl.Logger.logInfo(logTag, "[showInternal]", append.append(activity != null).toString());

        Object result = null;
        // With no activity the application context is used and the second argument is true; the
        // activity branch passes false with otherwise identical arguments.
        if (activity == null) {
            result = VCDialogUtils.showWithTitleAndCheckBox(AppContextProvider.getAppContext(), true,
                    R.string.View_M_HostLivestreamRequestTitle,
                    2,
                    ActionParams2.of(R.string.View_M_HostLivestreamRequestInfo),
                    VcCommonUtils.getString14(R.string.View_G_ReadPrivacyPolicy),
                    R.string.View_G_DontAllowButton,
                    (dialog, which) ->
                            onNoActivityDenyClick(listener, dialog, which),
                    R.string.View_G_AllowButton,
                    (dialog, which) ->
                            onNoActivityAllowClick(listener2, dialog, which), false);
            isSuccess = true;

        } else if (!VcCommonUtils.isActivityValid(activity)) {

        } else {
            result = VCDialogUtils.showWithTitleAndCheckBox(activity, false,
                    R.string.View_M_HostLivestreamRequestTitle,
                    2, ActionParams2.of(R.string.View_M_HostLivestreamRequestInfo),
                    VcCommonUtils.getString14(R.string.View_G_ReadPrivacyPolicy),
                    R.string.View_G_DontAllowButton,
                    (dialog, which) ->
                            onDenyClick(listener, dialog, which),
                    R.string.View_G_AllowButton,
                    (dialog, which) ->
                            onAllowClick(listener2, dialog, which), false);
            isSuccess = true;
        }

        // A null result, or one of another type, leaves both fields unchanged.
        if (result != null) {
            if (result instanceof DialogHandle) {
                dialog = ((DialogHandle) result);
            } else if (result instanceof Dialog2) {
                alertDialog = ((Dialog2) result);
            }
        }
        Logger.logInfo(logTag, "[showInternal2]", "<LiveStreamTag> end, success=" + isSuccess);
    }
}
