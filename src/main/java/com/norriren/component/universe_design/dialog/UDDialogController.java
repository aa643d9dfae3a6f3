/*
 * Builds a dialog's view from the builder that apply hands over, then sets each action button's
 * text, colours and click handling. createView inflates getDefaultRootRes when it is not 0, and
 * otherwise builds a column in code. In both cases bindActions then finds each action's view by
 * id, or by tag when the id is 0. Subclasses change the result by overriding getDefaultRootRes,
 * getDefaultContentRes, onCreateContent or onDismiss. apply must run before createView, since both
 * the view building and the binding read mBuilder.
 */
package com.norriren.component.universe_design.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ss.android.lark.R;

/**
 * Makes a design system dialog's view from its builder: the root layout that
 * {@link #getDefaultRootRes()} names, or a column of title, message, content
 * ({@link #onCreateContent()}) and action buttons. Each action is bound to the view of its id.
 */
public class UDDialogController {
    private final Context context;
    /**
     * Both fields are set by apply and stay null until then; a controller reused by several builds
     * refers to the last dialog and builder.
     */
    protected UDDialog mDialog;
    protected UDBaseDialogBuilder<?> mBuilder;
    /** A content view, or a content layout, that a controller was given in place of its default one. */
    protected View mContentLayout;
    protected int mContentLayoutRes;
    /** The title the builder was given; null when it has none. */
    protected CharSequence mTitle;

    public UDDialogController(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The dialog this controller makes the view of; null before {@link #apply}. */
    public UDDialog getMDialog() {
        return mDialog;
    }

    /** Takes the builder's settings for the dialog about to be made. */
    public <T extends UDBaseDialogBuilder<? extends T>> void apply(UDBaseDialogBuilder<? extends T> builder, UDDialog dialog) {
        this.mBuilder = builder;
        this.mDialog = dialog;
        this.mTitle = builder.titleText;
    }

    /** A layout for the whole dialog, or 0 for the default column. */
    public int getDefaultRootRes() {
        return 0;
    }

    /** A layout for the content between message and buttons, or 0 for none. */
    public int getDefaultContentRes() {
        return 0;
    }

    /**
     * Inflating with a null parent drops the layout params of the XML root; the column then gives
     * the content its own match-width params.
     */
    public View onCreateContent() {
        int res = getDefaultContentRes();
        return res == 0 ? null : LayoutInflater.from(context).inflate(res, null, false);
    }

    /** The given view, else the given layout inflated, else the default layout inflated; null when all are missing. */
    protected View getFinalView(View view, int layoutRes, int defaultLayoutRes) {
        if (view != null) {
            return view;
        }
        // Without a view, a layoutRes of 0 falls back to the default layout; when both are 0 the
        // result is null.
        int res = layoutRes != 0 ? layoutRes : defaultLayoutRes;
        return res == 0 ? null : LayoutInflater.from(context).inflate(res, null, false);
    }

    public View createView() {
        int rootRes = getDefaultRootRes();
        View root;
        if (rootRes != 0) {
            // A custom root is only inflated here: createView puts no title or message into it,
            // and only the actions are bound, by their ids.
            root = LayoutInflater.from(context).inflate(rootRes, null, false);
        } else {
            root = createDefaultView();
        }
        bindActions(root);
        return root;
    }

    /** Called when the dialog has been dismissed. */
    public void onDismiss() {
    }

    private View createDefaultView() {
        int pad = dp(20);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, dp(12));
        UDBaseDialogBuilder<?> b = mBuilder;
        if (b != null && b.titleText != null) {
            TextView title = new TextView(context);
            title.setText(b.titleText);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(b.titleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            title.setGravity(b.titleGravity >= 0 ? b.titleGravity : Gravity.CENTER);
            column.addView(title, matchWrap());
        }
        if (b != null && b.messageText != null) {
            TextView message = new TextView(context);
            message.setText(b.messageText);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            message.setPadding(0, dp(8), 0, 0);
            column.addView(message, matchWrap());
        }
        View content = onCreateContent();
        // The ScrollView wrapper lets content that is taller than the available space scroll
        // inside it.
        if (content != null && b != null && b.scrollable) {
            ScrollView scroll = new ScrollView(context);
            scroll.addView(content);
            content = scroll;
        }
        if (content != null) {
            column.addView(content, matchWrap());
        }
        if (b != null && b.dividerVisible) {
            // The divider is 1 px high, not 1 dp, and it appears whether or not there are any
            // actions.
            View divider = new View(context);
            divider.setBackgroundColor(0xFFDEE0E3);
            column.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (b != null && !b.actions.isEmpty()) {
            LinearLayout buttons = new LinearLayout(context);
            boolean horizontal = b.orientation == UDBaseDialogBuilder.ActionBottomOrientation.HORIZONTAL;
            buttons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            buttons.setPadding(0, dp(16), 0, 0);
            for (UDBaseDialogBuilder.ActionBuilder action : b.actions) {
                TextView button = new TextView(context);
                // The id and tag let bindActions find this button again; an id of 0 still works
                // because the tag is the action object itself.
                button.setId(action.actionResId);
                button.setTag(action);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button.setMinHeight(dp(44));
                // The text is left for bindActions, which also replaces this colour when the
                // action has a textColorRes; the primary button id gets its own colour.
                button.setTextColor(action.actionResId == R.id.ud_dialog_btn_primary ? 0xFF3370FF : 0xFF1F2329);
                // Horizontal buttons get width 0 and weight 1, so they split the row evenly: two
                // buttons in a 300 px row get 150 px each.
                LinearLayout.LayoutParams lp = horizontal
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        : matchWrap();
                buttons.addView(button, lp);
            }
            column.addView(buttons, matchWrap());
        }
        return column;
    }

    private void bindActions(View root) {
        // Without apply, there are no actions to bind.
        if (mBuilder == null) {
            return;
        }
        for (int i = 0; i < mBuilder.actions.size(); i++) {
            UDBaseDialogBuilder.ActionBuilder action = mBuilder.actions.get(i);
            // findViewById returns the first match, so two actions with the same id bind onto one
            // view and the later click handler wins. findViewWithTag matches this very action
            // object.
            View view = action.actionResId == 0 ? root.findViewWithTag(action) : root.findViewById(action.actionResId);
            // An action whose view the root lacks is skipped without notice.
            if (view == null) {
                continue;
            }
            // A view that is not a TextView gets only the background and the click handling.
            if (view instanceof TextView) {
                ((TextView) view).setText(action.resolveText(context));
                if (action.textColorRes != 0) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(context, action.textColorRes));
                }
            }
            if (action.bgDrawableRes != 0) {
                view.setBackgroundResource(action.bgDrawableRes);
            }
            // which is the action's index in the builder's list, as DialogInterface listeners
            // expect.
            final int which = i;
            view.setOnClickListener(v -> {
                // The listener runs before the auto-dismiss, so it sees the dialog still showing.
                // With autoDismiss off, the dialog stays open until something else dismisses it.
                if (action.listener != null) {
                    action.listener.onClick(mDialog, which);
                }
                if (mDialog != null && mBuilder.autoDismiss) {
                    mDialog.dismiss();
                }
            });
        }
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 20 dp gives 55 px.
     */
    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
