/*
 * Inflates dialog_fido_usb_attach and keeps its title, action text and close icon for the USB
 * attach dialog. getRoot returns the inflated root.
 */
package app.login.layout

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ss.lark.android.passport.biz.R

/** The views of layout dialog_fido_usb_attach. */
class DialogFidoUsbAttachBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvActionDesc: TextView,
    val ivClose: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogFidoUsbAttachBinding {
            // The root is inflated with no parent and is not attached, so the caller places it.
            val root = inflater.inflate(R.layout.dialog_fido_usb_attach, null, false)
            // Each id is looked up under root and must name a view of the declared type in this
            // layout.
            return DialogFidoUsbAttachBinding(
                root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvActionDesc),
                root.findViewById(R.id.ivClose)
            )
        }
    }
}
