/*
 * Keeps mentions in one bound EditText as colored spans. A TextWatcher asks the listener for a
 * pick when '@' is typed alone, and insertMention writes the pick back as '@name ' under a
 * MentionSpan. Deleting into a mention deletes the rest of its text and reports its id.
 * insertMention does nothing until bindEditText has run.
 */
package mention

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Mentions in a text field: typing "@" asks [listener] to pick someone ([MentionInputListener.onAddAssigneeClicked];
 * the picker's answer comes back through [insertMention]); each mention is a [MentionSpan] over "@name", and
 * deleting into one removes it whole and tells [MentionInputListener.onMentionRemoved].
 * [globalAtCreate] lets "@" also pick everyone; [supportContactUser] lets it pick contacts outside the chat.
 */
class MentionInputHelper(
    private val context: Context,
    private val fragment: Fragment?,
    private val listener: MentionInputListener,
    val globalAtCreate: Boolean = false,
    val supportContactUser: Boolean = false,
) {
    interface MentionInputListener {
        fun onAddAssigneeClicked()
        fun onMentionSelected(name: String, id: String)
        fun onMentionRemoved(id: String)
    }

    /** A mention of [id] in the text. */
    class MentionSpan(val id: String, color: Int) : ForegroundColorSpan(color)

    private var editText: EditText? = null

    /** The chat whose members "@" picks among; null for any contact. */
    var chatId: String? = null
        private set

    /** Watches [editText] for "@" and for deleted mentions; [threadId] scopes the chat's thread, if any. */
    fun bindEditText(editText: EditText, threadId: String?, chatId: String?) {
        this.editText = editText
        this.chatId = chatId
        editText.addTextChangedListener(object : TextWatcher {
            private var removing: List<MentionSpan> = emptyList()

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val spannable = s as? Spannable ?: return
                // Only edits that remove or replace characters can break a mention; the mentions
                // they touch are kept for afterTextChanged.
                removing = if (count > 0) spannable.getSpans(start, start + count, MentionSpan::class.java).toList() else emptyList()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Asks only when exactly one character was inserted and it is '@'; pasted text
                // that contains '@' does not ask.
                if (count == 1 && s[start] == '@') listener.onAddAssigneeClicked()
            }

            override fun afterTextChanged(s: Editable) {
                val gone = removing
                // Copied and cleared first because s.delete below re-enters this watcher and
                // overwrites removing.
                removing = emptyList()
                for (span in gone) {
                    val spanStart = s.getSpanStart(span)
                    val spanEnd = s.getSpanEnd(span)
                    s.removeSpan(span)
                    // A detached span gives -1. For example, in 'Hi @Ann ' with the mention at
                    // 3..7, deleting 'n' leaves the span at 3..6, which is then deleted.
                    if (spanStart in 0 until spanEnd) s.delete(spanStart, spanEnd)
                    listener.onMentionRemoved(span.id)
                }
            }
        })
    }

    /**
     * Puts the mention of [id] ("@[name] ") at the cursor, over the "@" just typed when there is one;
     * [notify] also tells the listener it was selected.
     */
    fun insertMention(id: String, name: String, notify: Boolean) {
        val field = editText ?: return
        val text = field.text ?: return
        var start = field.selectionStart.coerceAtLeast(0)
        // Replaces a typed '@' instead of doubling it: 'Hi @' with the cursor at 4 gives start 3
        // and end 4, then 'Hi @Ann ' with the cursor at 8.
        if (start > 0 && text[start - 1] == '@') start -= 1
        // Selection values are -1 when there is no selection, hence the clamping to 0.
        val end = field.selectionEnd.coerceAtLeast(field.selectionStart.coerceAtLeast(0))
        val mention = SpannableString("@$name")
        mention.setSpan(MentionSpan(id, field.currentTextColor), 0, mention.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.replace(start, end, mention)
        text.insert(start + mention.length, " ")
        field.setSelection((start + mention.length + 1).coerceAtMost(text.length))
        if (notify) listener.onMentionSelected(name, id)
    }
}
