/*
 * Inflates fido_select_key_dialog and keeps its key list and close icon, readying the list before
 * handing it out.
 */
package app.login.layout

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ss.lark.android.passport.biz.R

/** The views of layout fido_select_key_dialog. */
class FidoSelectKeyDialogBinding private constructor(
    private val rootView: View,
    val rvFidoKeys: RecyclerView,
    val ivClose: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FidoSelectKeyDialogBinding {
            val root = inflater.inflate(R.layout.fido_select_key_dialog, null, false)
            val list: RecyclerView = root.findViewById(R.id.rvFidoKeys)
            // A RecyclerView lays out nothing without a layout manager. This one gives a vertical
            // list, so the caller only has to set the adapter.
            list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(root.context)
            return FidoSelectKeyDialogBinding(root, list, root.findViewById(R.id.ivClose))
        }
    }
}
