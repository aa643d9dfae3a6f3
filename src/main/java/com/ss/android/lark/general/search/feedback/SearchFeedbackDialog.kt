/*
 * Shows a multi-choice dialog of the provider's results with a comment field. On Send it passes
 * the ticked results and the comment to submit, which wraps them with a fresh request from the
 * provider and the entrance and sends them as a SEARCH_FEEDBACK command. The outcome is shown as a
 * toast.
 */
package com.ss.android.lark.general.search.feedback

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import com.bytedance.lark.pb.basic.v1.Command
import com.bytedance.lark.pb.search.feedback.v1.SearchResult
import com.bytedance.lark.pb.search.v1.IntegrationSearchRequest
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.R
import com.ss.android.lark.sdk.SdkSender

/**
 * Asks the user which of the shown results missed and what they looked for, then sends that with
 * the search it is about (the provider's request) to the search service.
 */
class SearchFeedbackDialog(
    private val context: Context,
    private val entrance: String,
    private val provider: Provider,
) {
    /** The search a feedback is about, and the results it showed. */
    interface Provider {
        fun buildRequest(): IntegrationSearchRequest
        fun getResults(): List<SearchResult>
    }

    /** What is sent: the search, the results the user marked, the comment and where the dialog opened. */
    class FeedbackRequest(
        val request: IntegrationSearchRequest,
        val results: List<SearchResult>,
        val comment: String,
        val entrance: String,
    )

    /**
     * The dialog last shown by show, null before the first call.
     */
    var dialog: AlertDialog? = null
        private set

    fun show() {
        val results = provider.getResults()
        // One flag per result, in the same order as the shown rows; with results A, B, C and the
        // last two ticked it ends as false, true, true, and Send passes [B, C].
        val checked = BooleanArray(results.size)
        val comment = EditText(context).apply { setHint(R.string.search_feedback_hint) }
        // A result with no title is listed by its id. Send with nothing ticked still submits an
        // empty list; Cancel only closes the dialog.
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.search_feedback_title)
            .setMultiChoiceItems(results.map { it.title ?: it.id }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setView(comment)
            .setNegativeButton(R.string.search_dialog_cancel, null)
            .setPositiveButton(R.string.search_feedback_send) { _, _ ->
                submit(results.filterIndexed { i, _ -> checked[i] }, comment.text.toString(), object : IGetDataCallback<Unit> {
                    override fun onSuccess(data: Unit) = toast(R.string.search_feedback_sent)
                    override fun onError(err: ErrorResult) = toast(R.string.search_feedback_failed)
                })
            }
            .show()
    }

    fun submit(results: List<SearchResult>, comment: String, callback: IGetDataCallback<Unit>) {
        // The provider's request is built when Send is pressed, so it reflects the search at that
        // moment rather than when the dialog opened.
        val request = FeedbackRequest(provider.buildRequest(), results, comment, entrance)
        SdkSender.asynSendRequestNonWrap(Command.SEARCH_FEEDBACK, request, callback) { }
    }

    private fun toast(text: Int) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
