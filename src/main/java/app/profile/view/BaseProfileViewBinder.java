/*
 * Base for profile row binders: the page makes a holder, then binds an item through a chain of
 * bind methods that each call the next, ending in an empty onBind. A subclass overrides the link
 * where it wants its work done, and the later links then run only if it calls super. It keeps one
 * callbacks object, returned by five getters, and an extra width set by the page. Helpers cap a
 * field name's width, style expandable text, and hide views or dividers.
 */
package app.profile.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.profile.R;
import com.ss.android.lark.ui.ExpandTextView;

import ui.base2.ViewState;

/**
 * Makes and binds the rows of one kind of profile field. The binder holds the page's callbacks
 * ([A]), which its rows hand their clicks to; subclasses read them under the name that suits
 * them (actions, dependencies, listener, callback, context provider).
 * <p>
 * The page creates a row with {@link #createViewHolder} and binds it with {@link #bindViewHolder}.
 * A binder overrides one of {@link #onBindViewHolder}, {@link #bindData}, {@link #bind},
 * {@link #bindItemView} and {@link #onBind}: each hands on to the next.
 */
public abstract class BaseProfileViewBinder<T, A> {
    @NonNull
    private final A actions;
    /** Width the row reserves beside its texts (padding of the page), in pixels. */
    private int extraWidth;

    protected BaseProfileViewBinder(@NonNull A actions) {
        this.actions = actions;
    }

    @NonNull
    public abstract RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent);

    /** Binds {@code item} to the holder's row; {@code hideDivider} hides the row's divider line. */
    public final void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull T item, boolean hideDivider) {
        // Hands the holder's root view down the chain, so the binders work on views, not holders.
        onBindViewHolder(holder.itemView, item, hideDivider);
    }

    public void onBindViewHolder(@NonNull View view, @NonNull T item, boolean hideDivider) {
        bindData(view, item, hideDivider);
    }

    public void bindData(@NonNull View view, @NonNull T item, boolean hideDivider) {
        bind(view, item, hideDivider);
    }

    public void bind(@NonNull View view, @NonNull T item, boolean hideDivider) {
        bindItemView(view, item, hideDivider);
    }

    public void bindItemView(@NonNull View view, @NonNull T item, boolean hideDivider) {
        onBind(view, item, hideDivider);
    }

    /**
     * The last link of the chain does nothing, so a binder that overrides no link binds nothing.
     */
    public void onBind(@NonNull View view, @NonNull T item, boolean hideDivider) {
    }

    @NonNull
    public A getActions() {
        return actions;
    }

    /**
     * Same object as getActions; the getters below return it too.
     */
    @NonNull
    public A getDependencies() {
        return actions;
    }

    @NonNull
    public A getListener() {
        return actions;
    }

    @NonNull
    public A getCallback() {
        return actions;
    }

    @NonNull
    public A getContextProvider() {
        return actions;
    }

    protected int getExtraWidth() {
        return extraWidth;
    }

    /**
     * Read by subclasses through getExtraWidth; it is 0 until the page sets it.
     */
    public void setExtraWidth(int extraWidth) {
        this.extraWidth = extraWidth;
    }

    /** Sets a field's name, no wider than the page's field-name column. */
    protected void setTextWithMaxWidth(@NonNull TextView textView, @Nullable String text) {
        // The cap is read from the field-name width resource as whole pixels, and set before the
        // text so the text lays out within it.
        textView.setMaxWidth(textView.getResources().getDimensionPixelSize(R.dimen.profile_field_name_max_width));
        textView.setText(text);
    }

    /** As {@link #setTextWithMaxWidth}; the width is the field-name column's dimension resource. */
    protected void setTextWithMaxWidthRes(@NonNull TextView textView, @Nullable String text) {
        setTextWithMaxWidth(textView, text);
    }

    /**
     * Applies a field's text style: {@code position} is the text colour (0: keep), {@code count}
     * the lines shown collapsed (0: keep), {@code enabled} whether the text expands on a tap with
     * the given icons. No style leaves the view as it is.
     */
    protected void bindExpandableText(@Nullable ViewState style, @NonNull ExpandTextView textView,
            @Nullable Drawable expandIcon, @Nullable Drawable collapseIcon) {
        if (style == null) {
            return;
        }
        if (style.getPosition() != 0) {
            textView.setTextColor(style.getPosition());
        }
        if (style.getCount() != 0) {
            textView.setMaxCollapsedLines(style.getCount());
        }
        // Enabled and clickable follow the style together, so a disabled text neither expands nor
        // takes taps.
        textView.setEnabled(style.getEnabled());
        textView.setClickable(style.getEnabled());
        if (style.getEnabled()) {
            textView.setCollapseDrawable(expandIcon);
            textView.setExpandDrawable(collapseIcon);
            // The view is its own click listener, so a tap goes to its own handling. With the
            // style disabled, the listener and icons are cleared, so a reused row shows no icons
            // left from an earlier bind.
            textView.setOnClickListener(textView);
        } else {
            textView.setCollapseDrawable(null);
            textView.setExpandDrawable(null);
            textView.setOnClickListener(null);
        }
    }

    /** Hides (GONE) or shows a view. */
    protected void setViewHidden(@NonNull View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /** Hides or shows a row's divider line. */
    protected void bindDivider(@NonNull View divider, boolean hide) {
        // Same as setViewHidden: a hidden divider is GONE and takes no space.
        setViewHidden(divider, hide);
    }
}
