/*
 * Bottom sheet that offers a USB security key row and one of two on-device rows, and reports the
 * user's choice through callbacks. configure sets the texts, binds the listeners, hides one
 * platform row and shows the sheet fully expanded; nothing else in the class shows it.
 */
package passport.fido.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.login.layout.FidoSelectDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.lark.utils.UIHelper
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.feature.fido2.session.AuthSession
import com.ss.lark.android.passport.biz.feature.fido2.session.WebauthnRegisterSession

internal class PasskeyRegisterDialog(private val activity: AppCompatActivity) :
    BottomSheetDialog(activity, R.style.FidoBottomDialog) {

    private val binding = FidoSelectDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
    }

    fun configure(
        provider: AuthSession.OriginProvider,
        onSelect: (Boolean) -> Unit,
        onUsbClick: () -> Unit,
        onDismiss: () -> Unit,
        hidePlatform: Boolean
    ) {
        // Authing sessions get the add-passkey title and the save-to-device text; any other
        // provider keeps the title from the layout and gets the verify-with-device text.
        if (provider is WebauthnRegisterSession.Authing) {
            binding.tvTitle.setText(
                UIHelper.getString(
                    R.string.Lark_Passport_AccountSecurity_SecurityKeys_AddPasskey_Title
                )
            )
            binding.tvDescPlatform.setText(
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_SecurityKeys_SelectDevice_SaveToThisDeviceDesc)
            )
        } else {
            binding.tvDescPlatform.setText(
                UIHelper.getString(R.string.Lark_Passport_AccountSecurity_SecurityKeys_SelectDevice_VerifyWithThisDeviceDesc)
            )
        }

        binding.rlUsb.setOnClickListener { onUsbClick() }
        binding.rlPlatform.setOnClickListener { onSelect(false) }
        binding.rlPlatformCm.setOnClickListener { onSelect(true) }
        // When hidePlatform is true, only rlPlatformCm is left, and it reports onSelect(true);
        // when it is false, only rlPlatform is left, and it reports onSelect(false).
        if (hidePlatform) {
            binding.rlPlatform.visibility = View.GONE
        } else {
            binding.rlPlatformCm.visibility = View.GONE
        }

        binding.ivClose.setOnClickListener { cancel() }
        // Each call replaces the earlier listeners, and onDismiss fires on cancel (the close
        // button or back press), not on a plain dismiss().
        setOnCancelListener { onDismiss() }

        show()
        // 3: fully expanded
        behavior.state = 3
    }
}
