/*
 * Adds the names of a post's attachments to a pin preview, either as plain text after it or as a
 * last paragraph of a copied rich text. Both paths use attachmentsText, which gives null when the
 * message is not a post or has no attachments, so the input then comes back unchanged.
 */
package app.pin.chat

import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.PostContent
import com.ss.android.lark.pin.R
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator

/**
 * A compact pin row shows a post's attached files after its text: " [File] name" for each, since
 * the row has no room for the files' cards.
 */
object AttachmentTextHelper {

    /** [text] followed by the post's attachments; [text] itself when it has none. */
    @JvmStatic
    fun appendPreviewText(text: CharSequence?, message: Message): CharSequence {
        val attachments = attachmentsText(message) ?: return text ?: ""
        return (text ?: "").toString() + attachments
    }

    /** A copy of [richText] with a last paragraph naming the attachments; [richText] itself when there are none. */
    @JvmStatic
    fun appendPreviewElement(richText: RichText?, message: Message): RichText? {
        val attachments = attachmentsText(message) ?: return richText
        // The text starts with a space meant for joining after plain text; as a paragraph of its
        // own, that space is trimmed.
        return withParagraph(richText, attachments.trim())
    }

    private fun attachmentsText(message: Message): String? {
        val files = (message.content as? PostContent)?.attachments.orEmpty()
        if (files.isEmpty()) return null
        val label = UIHelper.getContext().getString(R.string.pin_attachment)
        // Each file adds a space, the label, a space and its name, so two files give " label a.pdf
        // label b.png"; a file with no name keeps its label.
        return files.joinToString("") { " $label ${it.name.orEmpty()}" }
    }
}

/**
 * A copy of [richText] (the message's own document stays as it is, so that binding again adds
 * nothing twice) with a paragraph holding [text] after its elements.
 */
internal fun withParagraph(richText: RichText?, text: String): RichText {
    val copy = RichText()
    if (richText != null) {
        copy.elements.dictionary.putAll(richText.elements.dictionary)
        copy.imageIds += richText.imageIds
        copy.atIds += richText.atIds
        copy.anchorIds += richText.anchorIds
        copy.mediaIds += richText.mediaIds
        copy.atUserGroupIds += richText.atUserGroupIds
        copy.markdownIds += richText.markdownIds
    }
    val dictionary = copy.elements.dictionary
    fun newId(): String {
        var n = dictionary.size
        // Ids start at the element count and step up past any taken one: with three elements and
        // no "appended-3", the text gets "appended-3" and the paragraph, made after it,
        // "appended-4".
        while (dictionary.containsKey("appended-$n")) n++
        return "appended-$n"
    }
    val textId = newId()
    dictionary[textId] = RichTextElementCreator.createElement(RichTextElement.TextProperty().apply { content = text })
    val paragraph = RichTextElementCreator.createParagraphElement(false)
    paragraph.childIds = listOf(textId)
    dictionary[newId()] = paragraph
    return copy
}
