/*
 * Gathers a dialog's settings in package-visible fields that UDDialogController reads. Each setter
 * returns the builder typed as the subclass T, so chained calls keep the subclass's own methods.
 * build makes the dialog and its controller, hands the controller this builder and creates the
 * view, then applies the cancel rules, width and gravity to the window. show does the same and
 * then shows the dialog.
 */
package com.norriren.component.universe_design.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.norriren.component.universe_design.dimension.UDDimension;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a design system dialog: title, message, action buttons, size and the controller that
 * makes its view; {@link #build()} makes the dialog and {@link #show()} also shows it.
 */
@SuppressWarnings("unchecked")
public class UDBaseDialogBuilder<T extends UDBaseDialogBuilder<T>> {
    /** How the action buttons are laid out. */
    public enum ActionBottomOrientation {
        /**
         * VERTICAL stacks the action buttons at full width; HORIZONTAL gives each button an equal
         * share of one row.
         */
        HORIZONTAL, VERTICAL
    }

    /** One action button: the id of its view, its text, colours and what a tap does. */
    public static class ActionBuilder {
        /**
         * With an id of 0, the controller finds the button by this object as its tag instead of by
         * id.
         */
        int actionResId;
        CharSequence text;
        int textRes;
        int textColorRes;
        int bgDrawableRes;
        DialogInterface.OnClickListener listener;

        public ActionBuilder actionResId(int actionResId) {
            this.actionResId = actionResId;
            return this;
        }

        public ActionBuilder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public ActionBuilder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public ActionBuilder textColorRes(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public ActionBuilder bgDrawableRes(int bgDrawableRes) {
            this.bgDrawableRes = bgDrawableRes;
            return this;
        }

        public ActionBuilder onClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Literal text wins over the resource; with neither set, the button shows an empty string.
         */
        CharSequence resolveText(Context context) {
            return text != null ? text : (textRes != 0 ? context.getText(textRes) : "");
        }
    }

    private final Context context;
    CharSequence titleText;
    boolean titleBold;
    /**
     * Gravity values are never negative, so -1 marks this as unset, and the controller then
     * centres the title.
     */
    int titleGravity = -1;
    CharSequence messageText;
    final List<ActionBuilder> actions = new ArrayList<>();
    ActionBottomOrientation orientation = ActionBottomOrientation.VERTICAL;
    UDDialogController dialogController;
    /**
     * resolveWidth subtracts this margin twice from the screen width, once for each side.
     */
    int marginDp = 36;
    UDDimension maxWidth;
    int width;
    int styleRes;
    boolean cancelable = true;
    boolean cancelOnTouchOutside = true;
    boolean autoDismiss = true;
    int gravity = Gravity.CENTER;
    boolean dividerVisible;
    boolean scrollable;

    public UDBaseDialogBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public T title(CharSequence title) {
        this.titleText = title;
        // The unchecked cast holds because a subclass names itself as T, as UDDialogBuilder does.
        return (T) this;
    }

    public T title(int titleRes) {
        // The resource text is looked up now, with this builder's context, and not when the dialog
        // is built.
        return title(context.getText(titleRes));
    }

    public T titleBold(boolean bold) {
        this.titleBold = bold;
        return (T) this;
    }

    public T titleGravity(int gravity) {
        this.titleGravity = gravity;
        return (T) this;
    }

    public T message(CharSequence message) {
        this.messageText = message;
        return (T) this;
    }

    public T message(int messageRes) {
        return message(context.getText(messageRes));
    }

    public T actionButtonOrientation(ActionBottomOrientation orientation) {
        this.orientation = orientation;
        return (T) this;
    }

    /**
     * Actions keep the order they are added in; a button's index in this list is the which value
     * its listener receives.
     */
    public T addActionButton(ActionBuilder action) {
        actions.add(action);
        return (T) this;
    }

    public T addActionButton(int actionResId, int textRes, DialogInterface.OnClickListener listener) {
        return addActionButton(new ActionBuilder().actionResId(actionResId).text(textRes).onClickListener(listener));
    }

    public T addActionButton(int actionResId, CharSequence text, DialogInterface.OnClickListener listener) {
        return addActionButton(new ActionBuilder().actionResId(actionResId).text(text).onClickListener(listener));
    }

    /** The controller that makes the dialog's view (the default one when none is given). */
    public T controller(UDDialogController controller) {
        // A controller given here is reused by every build, and each apply points it at the newest
        // dialog and at this builder.
        this.dialogController = controller;
        return (T) this;
    }

    /** The space kept between the dialog and each side of the screen. */
    public T marginInDp(int marginDp) {
        this.marginDp = marginDp;
        return (T) this;
    }

    public T maxWidth(UDDimension maxWidth) {
        this.maxWidth = maxWidth;
        return (T) this;
    }

    /** A fixed width in pixels (0: as wide as the margins and maximum allow). */
    public T width(int width) {
        // A width above 0 overrides both the margins and maxWidth.
        this.width = width;
        return (T) this;
    }

    /** The dialog's theme (0: the default). */
    public T style(int styleRes) {
        this.styleRes = styleRes;
        return (T) this;
    }

    /** Where the dialog sits on the screen (a {@link Gravity} value). */
    public T gravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    /** Whether tapping an action button also dismisses the dialog (it does by default). */
    public T autoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return (T) this;
    }

    public T cancelable(boolean cancelable) {
        // false also stops the back key from cancelling, and build then never cancels on an
        // outside touch either.
        this.cancelable = cancelable;
        return (T) this;
    }

    /** Draws a line between the content and the action buttons. */
    public T setDividerVisible(boolean visible) {
        this.dividerVisible = visible;
        return (T) this;
    }

    /** Lets the content scroll when it is taller than the dialog. */
    public T setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return (T) this;
    }

    public T cancelOnTouchOutside(boolean cancel) {
        // This has effect only while cancelable is true, because build requires both.
        this.cancelOnTouchOutside = cancel;
        return (T) this;
    }

    public UDDialog build() {
        UDDialog dialog = new UDDialog(context, styleRes);
        // When no controller is set, each build makes a fresh default controller.
        UDDialogController controller = dialogController != null ? dialogController : new UDDialogController(context);
        dialog.setController(controller);
        // apply must come before createView, which reads the builder through the controller;
        // otherwise the default view would have no title, message or actions.
        controller.apply(this, dialog);
        dialog.setContentView(controller.createView());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // The height wraps the content; the width comes from resolveWidth.
            window.setLayout(resolveWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
        return dialog;
    }

    public UDDialog show() {
        // The shown dialog is returned so the caller can dismiss it later.
        UDDialog dialog = build();
        dialog.show();
        return dialog;
    }

    private int resolveWidth() {
        if (width > 0) {
            return width;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Example: a screen 1080 px wide at density 3 with the 36 dp margin gives 1080 − 216 = 864
        // px.
        int result = context.getResources().getDisplayMetrics().widthPixels - Math.round(2 * marginDp * density);
        if (maxWidth != null) {
            // maxWidth can only narrow the margin-based width, never widen it.
            result = Math.min(result, maxWidth.toPixels(context));
        }
        return result;
    }
}
