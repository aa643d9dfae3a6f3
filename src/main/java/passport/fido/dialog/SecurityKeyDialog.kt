/*
 * Bottom sheet that prompts for a USB security key and serves two steps with one layout.
 * showKeyPrompt asks the user to insert the key; showAuthError redraws the same views with the
 * check-and-activate text and may toast the retries left. Both methods pick the title from whether
 * the session is Verifying, and both rebind close and cancel handling before showing.
 */
package passport.fido.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.login.layout.DialogFidoUsbAttachBinding
import com.bytedance.fido_sdk.api.USBAuthApi
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.utils.UIHelper
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.feature.fido2.FidoViewModel
import com.ss.lark.android.passport.biz.feature.fido2.session.WebauthnAuthSession

internal class SecurityKeyDialog(private val activity: AppCompatActivity) :
    BottomSheetDialog(activity, R.style.FidoBottomDialog) {

    private val binding = DialogFidoUsbAttachBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
    }

    fun showKeyPrompt(
        state: FidoViewModel.CrossPlatformAuthState,
        onDismiss: () -> Unit
    ) {
        // Verifying sessions get the verify title, and any other session gets the set-up title.
        binding.tvTitle.setText(
            if (state.authing is WebauthnAuthSession.Verifying) {
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_VerifyWithUSBSecurityKey_Title)
            } else {
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_SetUSBSecurityKey_Title)
            }
        )
        binding.tvActionDesc.setText(
            UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_SetUSBSecurityKey_InsertToActivate)
        )
        binding.ivClose.setOnClickListener {
            cancel()
        }
        setOnCancelListener {
            onDismiss()
        }
        show()
    }

    /**
     * The toast appears only when authResult is a PinRetries with previousBlocked set. The retries
     * count fills the n placeholder, so 2 retries become "2" in the message.
     */
    fun showAuthError(state: FidoViewModel.UsbTouchState, onDismiss: () -> Unit) {
        (state.authResult as? USBAuthApi.PinRetries)?.takeIf { it.previousBlocked }?.let { result ->
            val content = UIHelper.mustacheFormat(
                R.string.Lark_AndriodUSB_Toast_FingerprintInvalidTryAgain,
                mapOf("n" to result.retries.toString())
            )
            UDToast.show(binding.root.context, content!!, R.drawable.ud_icon_more_close_outlined)
        }
        binding.tvTitle.setText(
            if (state.authing is WebauthnAuthSession.Verifying) {
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_VerifyWithUSBSecurityKey_Title)
            } else {
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_SetUSBSecurityKey_Title)
            }
        )
        // This replaces the insert-to-activate text set by showKeyPrompt, so calling it on a
        // dialog that is already showing changes the prompt in place.
        binding.tvActionDesc.setText(
            UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_SetUSBSecurityKey_CheckAndActivate)
        )
        binding.ivClose.setOnClickListener {
            cancel()
        }
        // Rebinding replaces the listener from showKeyPrompt, so the onDismiss passed last is the
        // one that fires, and only when the sheet is cancelled.
        setOnCancelListener {
            onDismiss()
        }
        show()
    }
}
