/*
 * Turns a list of text tags into one tag drawable that a text view shows after its text.
 * ContactTagBuilder collects the tags and sorts them once, at build; applyToTextView then builds a
 * fresh drawable on each call.
 */
package com.norriren.component.ui.tag

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norriren.component.universe_design.tag.UDTagsDrawable

/**
 * The tags shown after a contact's name, in the order of their [TextTag.order] (lowest first);
 * a tag with no colour takes the design system's grey.
 */
class LarkNameTag private constructor(private val context: Context, private val tags: List<TextTag>) {

    /** Shows the tags after the text of [textView] (none: it shows no tags). */
    fun applyToTextView(textView: TextView) {
        // Each tag goes into the builder that the previous addTag returned, so the fold carries
        // one builder through all the tags. A colour resource of 0 falls back to grey.
        val drawable = tags.fold(UDTagsDrawable.Builder(context)) { builder, tag ->
            builder.addTag(
                UDTagsDrawable.Tag.Builder(context).text(tag.text)
                    .textColor(color(tag.textColorRes, UDTagsDrawable.TagColorSet.GRAY.textColorRes))
                    .backgroundColor(color(tag.bgColorRes, UDTagsDrawable.TagColorSet.GRAY.backgroundColorRes))
                    .build()
            )
        }.build()
        // When no drawable comes back, all four compound drawables are cleared, so tags from an
        // earlier bind do not stay on the view.
        if (drawable == null) {
            textView.setCompoundDrawables(null, null, null, null)
        } else {
            drawable.g(textView)
        }
    }

    private fun color(res: Int, fallback: Int) = ContextCompat.getColor(context, if (res != 0) res else fallback)

    class ContactTagBuilder(private val context: Context) {
        private val tags = ArrayList<TextTag>()

        fun addTag(tag: TextTag) = apply { tags.add(tag) }

        // sortedBy is stable and returns a new list. Tags of equal order keep their adding order,
        // and later addTag calls leave an already built LarkNameTag unchanged.
        fun build() = LarkNameTag(context, tags.sortedBy { it.order })
    }
}
