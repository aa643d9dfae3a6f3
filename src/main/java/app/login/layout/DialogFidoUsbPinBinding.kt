/*
 * Inflates dialog_fido_usb_pin and keeps its title, PIN field, confirm text and close icon. The
 * private constructor leaves inflate as the only way to get a binding.
 */
package app.login.layout

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.widget.password.PasswordEditText

/** The views of layout dialog_fido_usb_pin. */
class DialogFidoUsbPinBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val etPassword: PasswordEditText,
    val tvConfirm: TextView,
    val ivClose: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogFidoUsbPinBinding {
            // The root is inflated detached from any parent, so its layout params come only from
            // whoever adds it.
            val root = inflater.inflate(R.layout.dialog_fido_usb_pin, null, false)
            // Views are found by id under root, so the layout must hold each id with the declared
            // view type.
            return DialogFidoUsbPinBinding(
                root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.etPassword),
                root.findViewById(R.id.tvConfirm), root.findViewById(R.id.ivClose)
            )
        }
    }
}
