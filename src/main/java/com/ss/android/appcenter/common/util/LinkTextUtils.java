/*
 * Formats the template with the labels, then finds each label in the result in order and covers it
 * with a colored, non-underlined clickable span that calls the listener at the same index.
 */
package com.ss.android.appcenter.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/** Texts with clickable links in them. */
public final class LinkTextUtils {
    private LinkTextUtils() {
    }

    /** Told when a link is tapped. */
    public interface OnLinkClickListener {
        void onClick(View view);
    }

    /**
     * The template with its placeholders (%1$s, %2$s ... or %s) filled by the labels, each label
     * drawn in [color] and calling the listener at its index when tapped.
     */
    public static CharSequence buildClickableText(String template, List<String> labels, int color,
            List<OnLinkClickListener> listeners) {
        String text = String.format(template, labels.toArray());
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = 0;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            // Searching from the end of the previous label binds repeated labels to successive
            // occurrences: "%s or %s" with ["Help","Help"] gives "Help or Help", spanned at 0–4
            // and then 8–12.
            int start = text.indexOf(label, from);
            if (start < 0) {
                // A label that is not found, as when the template has fewer placeholders than
                // labels, gets no span.
                continue;
            }
            // A shorter listener list leaves the extra links colored but inert.
            final OnLinkClickListener listener = i < listeners.size() ? listeners.get(i) : null;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = start + label.length();
        }
        return builder;
    }
}
