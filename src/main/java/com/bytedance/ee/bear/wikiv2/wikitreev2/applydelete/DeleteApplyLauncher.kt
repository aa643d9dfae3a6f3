/*
 * Shows a dialog asking whether to send the node's owner a delete request, and on confirm POSTs
 * that request. showApplyDialog puts the token, title and with-children flag into the dialog's
 * arguments, which survive the fragment being recreated. The dialog reads them back when it builds
 * itself. buildApplyRequest turns the token and flag into the JSON body.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.applydelete

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.R
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * When a wiki node can only be deleted by its owner, the server refuses the delete and the user is
 * asked whether to send the owner a request to delete it (with its children, when the delete was
 * meant for them too).
 */
object DeleteApplyLauncher {
    const val TAG = "DeleteApplyDialog"
    const val PATH = "/api/wiki/v2/tree/apply_delete/"

    @JvmStatic
    fun showApplyDialog(fragmentManager: FragmentManager?, data: String?, token: String, title: String, isDeleteWithSub: Boolean) {
        // Showing a DialogFragment after the state is saved throws, so in that case the dialog is
        // not shown at all.
        if (fragmentManager == null || fragmentManager.isStateSaved) return
        val dialog = ApplyDialog()
        dialog.arguments = Bundle().apply {
            putString("data", data)
            putString("token", token)
            putString("title", title)
            putBoolean("isDeleteWithSub", isDeleteWithSub)
        }
        dialog.show(fragmentManager, TAG)
    }

    /** The request sent on confirm: the node's token and whether its children go too. */
    @JvmStatic
    fun buildApplyRequest(token: String?, isDeleteWithSub: Boolean): NetService.GetRequest {
        val request = NetService.GetRequest(PATH)
        request.setMethod(NetService.METHOD_POST)
        // A null token is sent as an empty string. The body looks like
        // {"wiki_token":"abc","delete_with_sub":true}.
        request.setBody(JSONObject().put("wiki_token", token ?: "").put("delete_with_sub", isDeleteWithSub).toString())
        return request
    }

    class ApplyDialog : DialogFragment() {
        private var disposable: Disposable? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // requireArguments throws when there are no arguments; showApplyDialog always sets
            // them before showing.
            val args = requireArguments()
            return AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(R.string.LarkCCM_Wiki_ApplyDelete_Message)
                .setPositiveButton(R.string.Doc_Facade_Confirm) { _, _ ->
                    val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
                    // The NetResult passes the raw answer string through unchanged; the request
                    // starts when subscribe is called.
                    netService.create(NetService.NetResult<String> { it })
                        .pull(buildApplyRequest(args.getString("token"), args.getBoolean("isDeleteWithSub")))
                        .subscribe({}, {})
                }
                .setNegativeButton(R.string.Doc_Facade_Cancel, null)
                .create()
        }

        override fun onDestroy() {
            super.onDestroy()
            disposable?.dispose()
        }
    }
}
