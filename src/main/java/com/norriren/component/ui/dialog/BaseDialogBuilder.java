/*
 * Collects header, message and button settings in fields and turns them into a Dialog2 only in
 * build, so the setters may be called in any order. build adds the header, then the message, then
 * the buttons, top to bottom. A zero resource or a non-positive size leaves that part out or at
 * its default. buildPopup builds the dialog, makes its window an overlay and shows it, then
 * returns it as a handle. The self-typed T lets subclasses chain setters and keep their own type.
 */
package com.norriren.component.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ss.android.vc.dependency.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the UI kit's alert dialog ({@link Dialog2}): an optional header layout, a message (text
 * resource, colour resource and size in sp) and buttons, each from a {@link ButtonConfig2}. A
 * button closes the dialog, then tells its listener.
 */
@SuppressWarnings("rawtypes")
public class BaseDialogBuilder<T extends BaseDialogBuilder> {
    private final Context context;
    private int headerLayoutRes;
    private int messageRes;
    private int messageTextColorRes;
    private int messageTextSize;
    /**
     * Kept in insertion order, which becomes the order of the buttons in the bar.
     */
    private final List<ButtonConfig2> buttons = new ArrayList<>();

    /** A null context builds over the application context. */
    public BaseDialogBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // An unchecked cast that holds when a subclass declares itself as T.
        return (T) this;
    }

    public T headerLayoutRes(int layoutRes) {
        this.headerLayoutRes = layoutRes;
        return self();
    }

    public T messageRes(int messageRes) {
        this.messageRes = messageRes;
        return self();
    }

    public T messageTextColor(int colorRes) {
        this.messageTextColorRes = colorRes;
        return self();
    }

    /**
     * One-argument TextView.setTextSize reads this as sp. 0 keeps the 15 sp that addText sets for
     * a message.
     */
    public T messageTextSize(int sizeSp) {
        this.messageTextSize = sizeSp;
        return self();
    }

    public T addButtonConfig(ButtonConfig2 config) {
        buttons.add(config);
        return self();
    }

    public Context getContext() {
        return context != null ? context : AppContextProvider.getAppContext();
    }

    /** The dialog, not shown yet. */
    public Dialog2 build() {
        Context ctx = getContext();
        Dialog2 dialog = new Dialog2(ctx);
        if (headerLayoutRes != 0) {
            // Inflating with no parent drops the header root's own layout params, so the params
            // that addContentView builds apply instead.
            View header = LayoutInflater.from(ctx).inflate(headerLayoutRes, null, false);
            dialog.addContentView(header, Gravity.CENTER_HORIZONTAL);
        }
        if (messageRes != 0) {
            TextView message = dialog.addText(ctx.getText(messageRes), false, View.TEXT_ALIGNMENT_CENTER);
            if (messageTextColorRes != 0) {
                message.setTextColor(ContextCompat.getColor(ctx, messageTextColorRes));
            }
            // Zero or negative keeps addText's default size.
            if (messageTextSize > 0) {
                message.setTextSize(messageTextSize);
            }
        }
        for (ButtonConfig2 config : buttons) {
            // With exactly one button, it is centred and passes BUTTON_NEUTRAL. With two or more,
            // every button passes BUTTON_POSITIVE, so listeners get the same which from each. A
            // zero text resource gives an empty label.
            Button button = buttons.size() == 1
                    ? dialog.addCenterButton(config.textRes != 0 ? ctx.getText(config.textRes) : "", config.listener)
                    : dialog.addButton(config.textRes != 0 ? ctx.getText(config.textRes) : "", DialogInterface.BUTTON_POSITIVE, config.listener);
            if (config.actionResId != 0) {
                // Gives the button this view id, so it can be looked up by that id.
                button.setId(config.actionResId);
            }
            if (config.textColorRes != 0) {
                button.setTextColor(ContextCompat.getColor(ctx, config.textColorRes));
            }
            if (config.textSize > 0) {
                button.setTextSize(config.textSize);
            }
        }
        return dialog;
    }

    /** Builds the dialog as an application overlay (for when no screen is at hand) and shows it. */
    public DialogHandle buildPopup() {
        Dialog2 dialog = build();
        // The window type is set before show, so it is in place when the window is added.
        dialog.setOverlay();
        dialog.show();
        return dialog;
    }

    /** One button of the dialog: its view id, text, text colour and size (sp), and its listener. */
    public static class ButtonConfig2 {
        /**
         * Zero in any int field means unset, and build then skips that setting.
         */
        int actionResId;
        int textRes;
        int textColorRes;
        int textSize;
        DialogInterface.OnClickListener listener;

        public ButtonConfig2 setActionResId(int actionResId) {
            this.actionResId = actionResId;
            return this;
        }

        public ButtonConfig2 setTextRes(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public ButtonConfig2 setTextColorRes(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public ButtonConfig2 setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ButtonConfig2 setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
