/*
 * Translates audit results into the states and checks that pin cells use to decide whether a file
 * shows or previews, and shows the matching tips. Receive checks map an IMFileResult to a
 * four-step state, which isReceiveRestricted reads; preview checks combine the message's own
 * policy result with a tenant-wide one stored here. All methods are static, and the stored result
 * is the only state.
 */
package com.ss.android.lark.pin.impl.utils;

import com.ss.android.lark.auditsdk.v2.receivecheck.entity.IMFileResult;
import com.ss.android.lark.auditsdk.v2.receivecheck.entity.ValidateIMFileResult;
import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult;

import android.content.Context;
import android.widget.Toast;

import com.ss.android.lark.pin.R;
import com.ss.android.lark.utils.UIHelper;

import app.compliance.AuthorizationReporter;
import app.feed.bucket.PinItem;

/** The pin cells' permission rules: the receive check of a message's file and its preview policy. */
public final class PinPermissionUtil {

    /** Where the receive check of a file stands, with the code the file view takes. */
    public enum ReceiveAuthorizationState {
        /**
         * The int codes 0 to 3 follow declaration order and are read through getValue.
         */
        NO_AUTHORIZATION_STATE(0),
        MIDDLE_AUTHORIZATION_STATE(1),
        FINAL_AUTHORIZATION_STATE_ALLOW(2),
        FINAL_AUTHORIZATION_STATE_DENY(3);

        private final int value;

        ReceiveAuthorizationState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private PinPermissionUtil() {
    }

    public static ReceiveAuthorizationState getReceiveAuthorizationState(IMFileResult result) {
        // A null result, like any result with no case below, means no check yet.
        if (result == null) {
            return ReceiveAuthorizationState.NO_AUTHORIZATION_STATE;
        }
        switch (result) {
            case CHECKING:
                return ReceiveAuthorizationState.MIDDLE_AUTHORIZATION_STATE;
            case ALLOW:
                return ReceiveAuthorizationState.FINAL_AUTHORIZATION_STATE_ALLOW;
            case DENY:
                return ReceiveAuthorizationState.FINAL_AUTHORIZATION_STATE_DENY;
            default:
                return ReceiveAuthorizationState.NO_AUTHORIZATION_STATE;
        }
    }

    /**
     * An alias of getReceiveAuthorizationState; both give the same state.
     */
    public static ReceiveAuthorizationState toReceiveState(IMFileResult result) {
        return getReceiveAuthorizationState(result);
    }

    /** While the check runs, and once it denied, the file is not shown. */
    public static boolean isReceiveRestricted(ReceiveAuthorizationState state) {
        // NO_AUTHORIZATION_STATE and FINAL_AUTHORIZATION_STATE_ALLOW pass, as does a null state.
        return state == ReceiveAuthorizationState.MIDDLE_AUTHORIZATION_STATE
                || state == ReceiveAuthorizationState.FINAL_AUTHORIZATION_STATE_DENY;
    }

    /**
     * An alias of isReceiveRestricted.
     */
    public static boolean isStateRestricted(ReceiveAuthorizationState state) {
        return isReceiveRestricted(state);
    }

    /** A message whose policy check answered no may not be previewed; no check means allowed. */
    public static boolean isMessageAuthorized(Message message) {
        // A null message, or one without a check or a check result, is authorized; only an
        // explicit DENY refuses.
        if (message == null) {
            return true;
        }
        ValidateIMFileResult check = message.getValidateIMFileResult();
        ValidateResult result = check == null ? null : check.getValidateResult();
        return result == null || result.getResult() != ValidateResult.Result.DENY;
    }

    public static boolean hasPreviewPermission(PinItem item) {
        // Unlike a null message, a null item is refused. E.g. an item whose message has no
        // validate result passes.
        return item != null && isMessageAuthorized(item.getMessage());
    }

    /** The tenant's file preview policy as last received; null while there is none. */
    private static volatile ValidateResult previewValidateResult;

    public static ValidateResult getPreviewValidateResult() {
        return previewValidateResult;
    }

    /**
     * The field is volatile, so a result set on one thread is seen by readers on others; null
     * clears it back to no policy.
     */
    public static void setPreviewValidateResult(ValidateResult result) {
        previewValidateResult = result;
    }

    /** A file may be previewed when its message is authorized and the preview policy did not deny it. */
    public static boolean isPreviewAllowed(PinItem item, ValidateResult previewResult) {
        // Both answers must be non-denials: a DENY from either refuses, and a null previewResult
        // leaves only the message's check. Callers pass the policy themselves, e.g.
        // getPreviewValidateResult().
        return hasPreviewPermission(item)
                && (previewResult == null || previewResult.getResult() != ValidateResult.Result.DENY);
    }

    /** The tip of a file the receive check denied. */
    public static String getDenyTip() {
        // Reads the string through UIHelper, so it needs no caller context.
        return UIHelper.getString(R.string.Lark_IM_FileReceiveDenied_Toast);
    }

    public static void showReceiveCheckingTip(Context context) {
        Toast.makeText(context, R.string.Lark_IM_FileReceiveChecking_Toast, Toast.LENGTH_SHORT).show();
    }

    /** The denial's own tip when the policy's answer is a denial, else the given text. */
    public static void showPreviewDeniedTip(Context context, int textRes, ValidateResult result) {
        // The reporter's dialog is tried first with the given text; the plain toast appears only
        // when showDenyDialog returns false.
        if (!AuthorizationReporter.getInstance().showDenyDialog(result, context.getString(textRes))) {
            Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
        }
    }
}
