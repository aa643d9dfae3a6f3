/*
 * Bottom sheet that collects a USB security key PIN and hands it to a caller callback.
 * showRegisterState picks the title from the session type, resets the hint, ties the confirm
 * button to the input, reports an error from the previous attempt and shows the sheet. The sheet
 * stays open after submit, so closing it is left to the caller or to cancel.
 */
package passport.fido.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.login.layout.DialogFidoUsbPinBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.utils.UIHelper
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.feature.fido2.FidoViewModel
import com.ss.lark.android.passport.biz.feature.fido2.session.WebauthnRegisterSession
import com.ss.lark.android.passport.biz.widget.password.PasswordEditText

internal class PinInputDialog(private val activity: AppCompatActivity) :
    BottomSheetDialog(activity, R.style.FidoBottomDialog) {

    private val binding = DialogFidoUsbPinBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.etPassword.applyHint(PasswordEditText.PasswordHint.create(activity, ""))
        setCanceledOnTouchOutside(false)
    }

    fun showRegisterState(
        state: FidoViewModel.FailedState,
        onSubmit: (String) -> Unit,
        onDismiss: () -> Unit
    ) {
        binding.tvTitle.setText(
            if (state.authing is WebauthnRegisterSession.Authing) {
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_SetSecurityKey_Title)
            } else {
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_USBSecurityKey_VerifyWithSecurityKey_Title)
            }
        )

        binding.etPassword.applyHint(PasswordEditText.PasswordHint.create(activity, ""))
        // Confirm is enabled only while the value the field reports is non-empty.
        binding.etPassword.setTextChangeListener { hint ->
            binding.tvConfirm.isEnabled = hint.isNotEmpty()
        }

        // A non-null error shows the wrong-PIN toast and clears the field, so the next entry
        // starts empty.
        if (state.error != null) {
            UDToast.show(
                activity,
                R.string.Lark_Passport_AccountSecurity_USBSecurityKey_EnterPINToUnlockSecurityKey_WrongPINErrorMsg,
                R.drawable.ud_icon_more_close_outlined
            )
            binding.etPassword.clearText()
        }
        // Confirm starts disabled on every call, and only the text listener enables it again.
        binding.tvConfirm.isEnabled = false
        binding.tvConfirm.setOnClickListener {
            // The PIN is read at tap time, so onSubmit gets the field's current content.
            val pin = binding.etPassword.string
            onSubmit(pin)
        }

        binding.ivClose.setOnClickListener { cancel() }
        setOnCancelListener {
            onDismiss()
        }

        show()
    }
}
