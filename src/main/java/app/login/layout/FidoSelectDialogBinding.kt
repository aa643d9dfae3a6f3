/*
 * Inflates fido_select_dialog and keeps its title, platform description, three option rows and
 * close icon. The rows are held as plain Views, so any view type in the layout fits them.
 */
package app.login.layout

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ss.lark.android.passport.biz.R

/** The views of layout fido_select_dialog. */
class FidoSelectDialogBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvDescPlatform: TextView,
    val rlUsb: View,
    val rlPlatform: View,
    val rlPlatformCm: View,
    val ivClose: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FidoSelectDialogBinding {
            // The root is inflated with no parent and left for the caller to attach.
            val root = inflater.inflate(R.layout.fido_select_dialog, null, false)
            // Arguments follow the constructor's order. The rows rlUsb, rlPlatform and
            // rlPlatformCm are all typed View, so swapping them would still compile.
            return FidoSelectDialogBinding(
                root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvDescPlatform),
                root.findViewById(R.id.rlUsb), root.findViewById(R.id.rlPlatform),
                root.findViewById(R.id.rlPlatformCm), root.findViewById(R.id.ivClose)
            )
        }
    }
}
