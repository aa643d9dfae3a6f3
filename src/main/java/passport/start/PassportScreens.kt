/*
 * Opens passport screens from the launcher with arguments built here. The passkey dialogs each get
 * a fresh session state and empty callbacks. The step fragments get their step info as a
 * Serializable in their arguments.
 */
package passport.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.passport.credential.CredentialInputInfo
import app.passport.flow.MelbeBexRouter
import com.ss.lark.android.passport.biz.compat.v2.featurec.model.SetUserInfoStepInfo
import com.ss.lark.android.passport.biz.feature.request_access.mvp.RequestAccessStepInfo
import passport.access.ui.ApprovalUser
import com.ss.android.lark.LauncherActivity
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.feature.fido2.FidoViewModel
import com.ss.lark.android.passport.biz.feature.fido2.recommend.view.adapter.FidoListItem
import com.ss.lark.android.passport.biz.feature.fido2.session.WebauthnAuthSession
import com.ss.lark.android.passport.biz.feature.fido2.session.WebauthnRegisterSession
import passport.fido.dialog.FidoRecommendDialog
import passport.fido.dialog.PasskeyRegisterDialog
import passport.fido.dialog.PinInputDialog
import passport.fido.dialog.SecurityKeyDialog
import passport.verifymo.VerifyMoFragment2

/** How the launcher opens the passport's screens. */
object PassportScreens {
    /** The keys a passkey can be kept on, as the program offers them. */
    fun fidoRecommend(activity: AppCompatActivity) {
        // Two rows in this order: this device, with a description, then a USB key, whose
        // description is null.
        val items = listOf(
            FidoListItem(
                activity.getString(R.string.Lark_Passport_AccountSecurity_SecurityKeys_SelectDevice_ThisDevice),
                activity.getString(R.string.Lark_Passport_AccountSecurity_SecurityKeys_SelectDevice_SaveToThisDeviceDesc)
            ),
            FidoListItem(activity.getString(R.string.Lark_Passport_AccountSecurity_SecurityKeys_SelectDevice_USBKey), null)
        )
        // The selection callback is empty, so a choice does nothing beyond what the dialog itself
        // does.
        FidoRecommendDialog(activity).showItems(items) {}
    }

    /** Adding a passkey: the USB row goes on to the security-key prompt. */
    fun passkeyRegister(activity: AppCompatActivity) {
        // One Authing state is shared by the register dialog and, after a USB tap, by the
        // security-key prompt.
        val authing = WebauthnRegisterSession.Authing()
        val dialog = PasskeyRegisterDialog(activity)
        // Choosing the platform row only closes the dialog. hidePlatform false keeps that row
        // shown.
        dialog.configure(
            authing,
            onSelect = { dialog.dismiss() },
            onUsbClick = {
                dialog.dismiss()
                SecurityKeyDialog(activity).showKeyPrompt(FidoViewModel.CrossPlatformAuthState(authing)) {}
            },
            onDismiss = {},
            hidePlatform = false
        )
    }

    fun pinInput(activity: AppCompatActivity) {
        // The PIN dialog opens in a failed register state whose second argument is null, and
        // submit and dismiss do nothing.
        PinInputDialog(activity).showRegisterState(
            FidoViewModel.FailedState(WebauthnRegisterSession.Authing(), null),
            onSubmit = {},
            onDismiss = {}
        )
    }

    fun securityKey(activity: AppCompatActivity) {
        // Unlike the prompt in passkeyRegister, this one shows a verifying auth session rather
        // than a register session.
        SecurityKeyDialog(activity).showKeyPrompt(FidoViewModel.CrossPlatformAuthState(WebauthnAuthSession.Verifying())) {}
    }

    fun verifyMo(activity: LauncherActivity) {
        // A fresh fragment with no arguments on each call.
        activity.showFragment(VerifyMoFragment2())
    }

    /** Verifying with a code sent to the user's phone. */
    fun verifyCode(activity: LauncherActivity) {
        // This is the step info class VerifyModel2 takes; there, the bean's flowType is sent with
        // each code.
        val info = com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo().apply {
            verifyCode = com.ss.lark.android.passport.biz.compat.v2.featurec.model.VerifyIdentityStepInfo.VerifyIdentifyBean().apply {
                title = activity.getString(R.string.passport_verify_code_title)
                subtitle = activity.getString(R.string.passport_verify_code_subtitle)
                flowType = "login"
            }
        }
        activity.showFragment(verifycode.VerifyCodeFragment2().apply {
            // This key differs from MelbeBexRouter.KEY_STEP_INFO, which the two screens below use.
            arguments = Bundle().apply { putSerializable("verify_step_info", info) }
        })
    }

    /** Giving one's name when joining a tenant that takes members from mainland China only. */
    fun setUserInfo(activity: LauncherActivity) {
        val info = SetUserInfoStepInfo().apply {
            // The name input carries only a placeholder, the title string.
            mNameInput = CredentialInputInfo().apply { placeholder = activity.getString(R.string.passport_set_user_info_title) }
            allowRegionList = listOf("CN")
            // The flow type names the join-tenant flow, just as "login" did for the verify-code
            // step.
            mFlowType = "join_tenant"
        }
        activity.showFragment(SetUserInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(MelbeBexRouter.KEY_STEP_INFO, info) }
        })
    }

    /** Asking for access to an app, as the flow router opens the step with its info. */
    fun requestAccess(activity: LauncherActivity) {
        // The arguments are positional: the apps asked for, the approvers, then two strings.
        val info = RequestAccessStepInfo(
            listOf(RequestAccessStepInfo.AppInfo("cli_docs", "Docs")),
            listOf(ApprovalUser("ou_admin", "Admin")),
            "app_access",
            "default"
        )
        activity.showFragment(RequestAccessFragment().apply {
            arguments = Bundle().apply { putSerializable(MelbeBexRouter.KEY_STEP_INFO, info) }
        })
    }
}
