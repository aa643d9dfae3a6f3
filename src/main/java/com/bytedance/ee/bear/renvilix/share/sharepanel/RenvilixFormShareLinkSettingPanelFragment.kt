/*
 * A dialog panel whose inputs travel in its arguments bundle, which newInstance fills with the
 * share data map and the share context id. Both getters read these back from the bundle on every
 * access. The view reuses the permission module's link-share layout, retitled for forms, with its
 * subtitle hidden. Closing the dialog is passed on to the listener.
 */
package com.bytedance.ee.bear.renvilix.share.sharepanel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bytedance.ee.bear.browser.BrowserWeb
import com.bytedance.ee.bear.middleground.permission.R
import java.io.Serializable

/**
 * A form's share-link settings panel: shows who the form's link opens to, from the share data it
 * is opened with, and tells its [listener] when it closes.
 */
class RenvilixFormShareLinkSettingPanelFragment : DialogFragment() {

    /** What the panel's owner gives it: the browser the form stands in, and word of the panel closing. */
    interface ShareLinkCallback {
        fun onDismiss()

        fun getBrowser(): BrowserWeb
    }

    /**
     * Not part of the arguments, so it lives only as long as this instance, and the owner must set
     * it itself.
     */
    var listener: ShareLinkCallback? = null

    /** The share data the panel was opened with (token, share token and kind, flags ...). */
    @Suppress("UNCHECKED_CAST")
    val templateData: Map<String, Serializable>
        get() = arguments?.getSerializable(KEY_DATA) as? Map<String, Serializable> ?: emptyMap()

    val shareContextId: String?
        get() = arguments?.getString(KEY_CONTEXT_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.permission_link_share_layout, container, false)
        view.findViewById<TextView>(R.id.linkShareTitle).setText(R.string.Renvilix_Form_ShareLink_Title)
        view.findViewById<View>(R.id.linkShareSubTitle).visibility = View.GONE
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base class handles the dismissal before the owner hears of it.
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object {
        private const val KEY_DATA = "template_data"
        private const val KEY_CONTEXT_ID = "share_context_id"

        @JvmStatic
        fun newInstance(data: HashMap<String, Serializable>, shareContextId: String) =
            RenvilixFormShareLinkSettingPanelFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, data)
                    putString(KEY_CONTEXT_ID, shareContextId)
                }
            }
    }
}
