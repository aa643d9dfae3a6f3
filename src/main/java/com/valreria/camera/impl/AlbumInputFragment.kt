package com.valreria.camera.impl

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chat.attachment.AlbumInputView
import app.chat.attachment.AttachmentAction
import app.chat.attachment.AttachmentInputCallback
import app.chat.attachment.DefaultAlbumCallback
import app.fragmentcontext.FragmentVContext
import com.ss.android.lark.R
import com.valreria.platform.model.preview.AttachmentSnapshot

/**
 * The message input shown under the album's grid: a text field and send, over the session of
 * attachments ([AlbumInputView], registered in this fragment's VContext) that the album's
 * selection fills. What the user does here is told to the album's [callback].
 */
class AlbumInputFragment : Fragment(), AttachmentInputCallback {
    var callback: DefaultAlbumCallback = DefaultAlbumCallback()
    val session = AlbumInputView()
    private var input: EditText? = null
    private var send: TextView? = null
    private var sendEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentVContext.getVContext(this).put(session, AlbumInputView::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EditText(context).apply {
            hint = context.getString(R.string.album_input_hint)
            setText(arguments?.getString("inject_input_initial_text").orEmpty())
            setOnFocusChangeListener { v, focused -> if (focused) callback.onViewAction(v, text.toString()) }
        }
        val send = TextView(context).apply {
            text = context.getString(R.string.album_input_send)
            isEnabled = sendEnabled
            setPadding(24, 0, 24, 0)
            setOnClickListener {
                if (callback.canSubmitText(input.text.toString())) input.text.clear()
            }
        }
        this.input = input
        this.send = send
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(send, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        input = null
        send = null
    }

    override fun setSendEnabled(enabled: Boolean) {
        sendEnabled = enabled
        send?.isEnabled = enabled
    }

    /** Showing the album again puts the input away. */
    override fun setAlbumVisible(visible: Boolean) {
        val view = view ?: return
        if (visible) {
            input?.clearFocus()
            callback.onViewClick(view)
        }
    }

    override fun reset() = session.clear()

    override fun addAttachment(uri: Uri, original: Boolean) {
        session.add(AttachmentSnapshot(uri.toString(), "media", uri.toString(), mapOf("original" to original)))
    }

    override fun onUriPicked(uri: Uri) {
        removeByUri(uri)
    }

    override fun hasAttachments(): Boolean = session.albumSnapshot.attachments.isNotEmpty()

    override fun onAlbumClosed() {
        session.clear()
        input?.text?.clear()
    }

    override fun getChatUniqueKey(): String = arguments?.getString("conversation_id").orEmpty()

    override fun onUriSelected(uri: Uri?) {
        uri?.let(::removeByUri)
    }

    /** The user deleted the attachment of [uri] in the input: the album is told. */
    fun deleteAttachment(uri: Uri) {
        callback.onUriSelected(uri)
    }

    private fun removeByUri(uri: Uri) {
        session.albumSnapshot.attachments.firstOrNull { it.sourceUri == uri.toString() }?.let {
            session.applyAttachmentAction(AttachmentAction.RemoveAttachment(it.stableId, uri.toString()))
        }
    }

    companion object {
        const val ARG_SCENE = "album_input_scene"

        fun newInstance(scene: String, extra: Map<String, String>): AlbumInputFragment = AlbumInputFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SCENE, scene)
                extra.forEach { (key, value) -> putString(key, value) }
            }
        }
    }
}
