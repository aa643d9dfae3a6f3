/*
 * Stacks three text views built in code and fills the rich one by walking the post's rich text
 * into one spannable string. Setters keep tap listeners and display flags in fields. SpanRenderer
 * reads the listener fields only when a span is tapped, but reads showCodeBlockV2 while the text
 * is drawn. So listeners may be set before or after setContent, while that flag must be set first.
 * The light text view gets its listeners at once and is never filled here.
 */
package com.ss.android.lark.pin.impl.v3.binder.holderview.richtext;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ss.android.lark.pin.R;
import com.ss.android.lark.widget.EllipsizedEmojiconTextView;
import com.ss.android.lark.widget.light.LKUILightTextView;
import com.ss.android.lark.widget.linked_emojicon.widget.LinkEmojiTextView;
import com.ss.android.lark.widget.richtext.RichText;
import com.ss.android.lark.widget.richtext.RichTextElement;
import com.ss.android.lark.widget.richtext.RichTextUtils;
import com.ss.android.lark.widget.richtext.RichTextWalker;
import com.ss.android.lark.widget.span.AbbreviationInfo;
import com.ss.android.lark.widget.span.UrlInfo;

import java.util.Map;

import app.richtext.listeners.AbbreviationClickListener;
import app.richtext.listeners.ImageClickListener;
import app.richtext.listeners.LinkInteractionListener;
import app.richtext.listeners.UrlClickListener;
import richtext.render.RichTextVisitorAdapter;

/**
 * The body of a pinned post: its title over its text. The text shows either in the rich text view
 * (drawn here from the post's rich text, with tappable links, mentions and phone numbers) or in the
 * light text view (a text formatted beforehand); the cell picks which one shows.
 */
public class PinRichTextContentView extends LinearLayout {

    private final EllipsizedEmojiconTextView titleView;
    private final LinkEmojiTextView richTextView;
    private final LKUILightTextView lightTextView;

    /**
     * The listener fields are read inside the span lambdas at tap time, so while one is null,
     * tapping its kind of span does nothing.
     */
    private LinkEmojiTextView.AtClickCallback atClickCallback;
    private LinkInteractionListener mentionListener;
    private UrlClickListener urlListener;
    private LinkEmojiTextView.AbbreviationClickCallback abbreviationCallback;
    private boolean needShowAtDot = true;
    private boolean showCodeBlockV2;
    private boolean showTableDetail;
    private boolean showColumnsDetail;
    private int contentEmojiSize;

    public PinRichTextContentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new EllipsizedEmojiconTextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        richTextView = new LinkEmojiTextView(context);
        lightTextView = new LKUILightTextView(context);
        lightTextView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(richTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(lightTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EllipsizedEmojiconTextView getTitleView() {
        return titleView;
    }

    public LinkEmojiTextView getRichTextView() {
        return richTextView;
    }

    public LKUILightTextView getLightTextView() {
        return lightTextView;
    }

    /**
     * Shows [title] and draws [richText] into the rich text view. With [titleInline] the title is
     * the text's first, bold line instead of a line of its own.
     */
    public void setContent(String title, RichText richText, boolean titleInline) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        boolean hasTitle = !TextUtils.isEmpty(title);
        // An inline title becomes the first bold run of the text itself, ended by a newline; the
        // title view still gets the text but is hidden.
        if (hasTitle && titleInline) {
            text.append(title, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append('\n');
        }
        titleView.setText(title);
        // The title view shows only for a non-empty title that is not inline; an empty title hides
        // it in both modes.
        titleView.setVisibility(hasTitle && !titleInline ? VISIBLE : GONE);
        // A null rich text leaves only the inline title, or an empty text, in the view.
        if (richText != null) {
            RichTextWalker.walk(richText, new SpanRenderer(text));
        }
        richTextView.setText(text);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links, mentions
        // and code blocks drawn here would not react to taps.
        richTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
        richTextView.setTextColor(color);
        lightTextView.setTextColor(color);
    }

    /** The title's text size, in pixels. */
    public void setTitleSize(float sizePx) {
        // COMPLEX_UNIT_PX keeps the size in pixels; the one-argument setTextSize would read the
        // number as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    public void setTitleEmojiSize(int sizePx) {
        titleView.setEmojiconSize(sizePx);
    }

    public void setContentEmojiSize(int sizePx) {
        contentEmojiSize = sizePx;
    }

    /** Whether a mention of the reader is marked with a dot. */
    public void setNeedShowAtDot(boolean needShowAtDot) {
        this.needShowAtDot = needShowAtDot;
    }

    /** Whether a tap on a code block opens it enlarged in a dialog. */
    public void setShowCodeBlockV2(boolean show) {
        showCodeBlockV2 = show;
    }

    /** Whether tables and columns open their detail page on a tap; the rich text here draws neither. */
    public void setShowTableDetail(boolean show) {
        showTableDetail = show;
    }

    public void setShowColumnsDetail(boolean show) {
        showColumnsDetail = show;
    }

    public void setAtStringClickListener(LinkEmojiTextView.AtClickCallback callback) {
        atClickCallback = callback;
    }

    public void setMentionStringClickListener(LinkInteractionListener listener) {
        mentionListener = listener;
    }

    /** Phone numbers in either text view go to [callback]. */
    public void setPhoneStringClickListener(final LinkEmojiTextView.LinkTapCallback callback) {
        richTextView.setOnPhoneClickListener(callback);
        // The light view takes an ImageClickListener, so the callback is wrapped, tap to onTap and
        // long tap to onLongTap; a null callback clears the light view's listener instead of
        // wrapping null.
        lightTextView.setPhoneSpanClickListener(callback == null ? null : new ImageClickListener() {
            @Override
            public void onImageClick(@NonNull View v, @NonNull String url) {
                callback.onTap(v, url);
            }

            @Override
            public void onImageLongClick(@NonNull View v, @NonNull String url) {
                callback.onLongTap(v, url);
            }
        });
    }

    /** Links in either text view go to [listener]. */
    public void setUrlSpanClickListener(UrlClickListener listener) {
        // The rich view gets no listener of its own here; its link and doc spans read urlListener
        // when tapped.
        urlListener = listener;
        lightTextView.setUrlSpanClickListener(listener);
    }

    public void setAbbreviationClickListener(final LinkEmojiTextView.AbbreviationClickCallback callback) {
        abbreviationCallback = callback;
        // Wrapped like the phone callback, with null passing through as null.
        lightTextView.setAbbreviationClickListener(callback == null ? null : new AbbreviationClickListener() {
            @Override
            public void onAbbreviationClick(@NonNull View v, @NonNull AbbreviationInfo info, float x, float y) {
                callback.onAbbreviationClick(v, info, x, y);
            }
        });
    }

    /** A span whose tap runs [action] with the view tapped. */
    private static ClickableSpan tap(final Action action) {
        // ClickableSpan is an abstract class, not an interface, so a lambda cannot implement it;
        // one Action per span lets the renderer pass lambdas.
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run(widget);
            }
        };
    }

    private interface Action {
        void run(View view);
    }

    /** Draws the rich text into [text]: styles as spans, links and mentions as tappable spans. */
    private final class SpanRenderer extends RichTextVisitorAdapter {
        /**
         * The builder setContent made, possibly already holding the inline title; every callback
         * appends to its end.
         */
        private final SpannableStringBuilder text;

        SpanRenderer(SpannableStringBuilder text) {
            this.text = text;
        }

        /**
         * Each piece's span covers just that piece: with text ab, a bold cd gets a span from 2 to
         * 4. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from growing into it, and a null span
         * appends plain text.
         */
        private void append(CharSequence part, Object span) {
            int start = text.length();
            text.append(part);
            if (span != null) {
                text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        @Override
        public void onStart(RichText richText) {
        }

        @Override
        public void onFinish(RichText richText) {
        }

        @Override
        public void onElementStart(RichTextElement element) {
            // Starts a new line for an element that RichTextUtils says begins one, unless the text
            // is empty or already ends in a newline. So the first paragraph after an inline title
            // gets no blank line, and paragraphs a and b give a, newline, b.
            if (RichTextUtils.startsLine(element) && text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                text.append('\n');
            }
        }

        @Override
        public void onText(RichTextElement.TextProperty property, Map<String, String> elementStyles) {
            append(property.getContent(), null);
        }

        @Override
        public void onBold(RichTextElement.BoldProperty property) {
            append(property.getContent(), new StyleSpan(Typeface.BOLD));
        }

        @Override
        public void onItalic(RichTextElement.ItalicProperty property) {
            append(property.getContent(), new StyleSpan(Typeface.ITALIC));
        }

        @Override
        public void onUnderline(RichTextElement.UnderlineProperty property) {
            append(property.getContent(), new UnderlineSpan());
        }

        @Override
        public void onAnchor(RichTextElement.AnchorProperty property, Map<String, String> map) {
            // The Android-specific href wins when present; the shown text falls back to the plain
            // href, so an anchor with no content shows its own address.
            final String href = TextUtils.isEmpty(property.getAndroidHref()) ? property.getHref() : property.getAndroidHref();
            final String shown = TextUtils.isEmpty(property.getContent()) ? property.getHref() : property.getContent();
            append(shown, tap(v -> {
                if (urlListener != null) urlListener.onUrlClick(v, new UrlInfo(href, shown, null));
            }));
        }

        @Override
        public void onDocs(RichTextElement.DocsProperty property) {
            final String url = property.getUrl();
            final String shown = TextUtils.isEmpty(property.getTitle()) ? url : property.getTitle();
            append(shown, tap(v -> {
                if (urlListener != null) urlListener.onUrlClick(v, new UrlInfo(url, shown, null));
            }));
        }

        @Override
        public void onAt(final RichTextElement.AtProperty property, Map<String, String> map) {
            // The text from atText is both what shows and what the callback receives, along with
            // the user id.
            final String shown = RichTextUtils.atText(property.getContent());
            append(shown, tap(v -> {
                if (atClickCallback != null) atClickCallback.onAtClick(v, shown, property.getUserId());
            }));
        }

        @Override
        public void onMention(final RichTextElement.MentionProperty property) {
            // The mention shows its content as is, unlike an at, whose text goes through atText.
            append(property.getContent(), tap(v -> {
                if (mentionListener != null) {
                    mentionListener.onLinkClick(v, property.getContent(), "", false, property.getId());
                }
            }));
        }

        @Override
        public void onEmotion(RichTextElement.EmotionProperty property) {
            // An emotion becomes its key in brackets, so key smile shows as [smile], plain text
            // without a span.
            append("[" + property.getKey() + "]", null);
        }

        @Override
        public void onImage(RichTextElement.ImageProperty property) {
            // Images and videos appear only as a localized placeholder word, never as the media
            // itself.
            append(getContext().getString(R.string.Lark_Pin_DigestImage), null);
        }

        @Override
        public void onMedia(RichTextElement.MediaProperty property) {
            append(getContext().getString(R.string.Lark_Pin_DigestVideo), null);
        }

        @Override
        public void onCodeBlock(RichTextElement.CodeBlockProperty property) {
            append(property.getContent(), new TypefaceSpan("monospace"));
        }

        @Override
        public void onCodeBlockV2(final RichTextElement.CodeBlockV2Property property) {
            append(property.getContent(), new TypefaceSpan("monospace"));
            // Read while drawing: the dialog span is added only if the flag was true when
            // setContent ran.
            if (showCodeBlockV2) {
                // The tap span reuses the range append just filled, so it lies over the monospace
                // span; 10 characters of code appended at offset 30 span 30 to 40.
                int end = text.length();
                // The dialog is built from the tapped view's context, titled by the block's
                // language, with the full code as its message.
                text.setSpan(tap(v -> new AlertDialog.Builder(v.getContext())
                        .setTitle(property.getLanguage())
                        .setMessage(property.getContent())
                        .setPositiveButton(android.R.string.ok, null)
                        .show()), end - property.getContent().length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        @Override
        public void onButton(RichTextElement.ButtonProperty property) {
            append(property.getContent(), null);
        }

        /**
         * Select and progress options add nothing to the text.
         */
        @Override
        public void onSelect(RichTextElement.SelectProperty property) {
        }

        @Override
        public void onProgressSelectOption(RichTextElement.ProgressSelectOptionProperty property) {
        }
    }
}
