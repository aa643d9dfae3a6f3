/*
 * Builds its whole layout in the constructor: a vertical root holding a padded body on top and a
 * button bar below, set as the dialog's content. The add methods append views to the body or the
 * bar in call order, so the order of calls is the order on screen. Sizes given in dp are turned
 * into pixels with the display density.
 */
package com.norriren.component.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The UI kit's alert dialog: a title, a message or a content view, an optional check box and up
 * to three buttons. A button closes the dialog, then tells its listener with its
 * {@link DialogInterface} button id. Outside an activity it shows as an overlay window.
 */
public class LKUIDialog extends Dialog implements DialogHandle {
    private final LinearLayout body;
    private final LinearLayout buttonBar;
    private CheckBox checkBox;

    public LKUIDialog(Context context) {
        super(context);
        // 20 dp on three sides, while the bottom gets only 8 dp so the button bar sits close to
        // the text.
        int padding = dp(context, 20);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, dp(context, 8));
        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        // Buttons gather at the end edge unless addCenterButton changes this gravity.
        buttonBar.setGravity(Gravity.END);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content is set once here; the add methods change the body and the bar, not the
        // content view.
        setContentView(root);
    }

    private static int dp(Context context, int dp) {
        // Rounded: at density 2.75, 20 dp gives 55 px and 8 dp gives 22 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Adds a text line: the title (larger) or the message, aligned by a View text alignment. */
    public TextView addText(CharSequence text, boolean isTitle, int textAlignment) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // 17 sp for a title, 15 sp for a message.
        view.setTextSize(isTitle ? 17 : 15);
        view.setTextAlignment(textAlignment);
        // 12 dp of padding below each text line spaces it from the next view.
        view.setPadding(0, 0, 0, dp(getContext(), 12));
        body.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Adds the title with a gravity. */
    public TextView addTitle(CharSequence title, int gravity) {
        TextView view = addText(title, true, View.TEXT_ALIGNMENT_GRAVITY);
        // The gravity takes effect because the text alignment is TEXT_ALIGNMENT_GRAVITY.
        view.setGravity(gravity);
        return view;
    }

    public void addContentView(View content, int gravity) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        body.addView(content, params);
    }

    public CheckBox addCheckBox(CharSequence text) {
        // Each call makes a new check box, and getCheckBox and isChecked then follow the newest
        // one.
        checkBox = new CheckBox(getContext());
        checkBox.setText(text);
        body.addView(checkBox);
        return checkBox;
    }

    /** The check box, or null when the dialog has none. */
    public CheckBox getCheckBox() {
        return checkBox;
    }

    public boolean isChecked() {
        // False when no check box was added.
        return checkBox != null && checkBox.isChecked();
    }

    /** Adds a button: [which] is DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL. */
    public Button addButton(CharSequence text, final int which, final DialogInterface.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissing first means the listener runs on a dialog that is already closing. which
            // is the id passed in, so one listener can tell buttons apart.
            dismiss();
            if (listener != null) {
                listener.onClick(LKUIDialog.this, which);
            }
        });
        buttonBar.addView(button);
        return button;
    }

    /** A single button, centred under the text. */
    public Button addCenterButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Changes the gravity of the whole bar, so buttons added earlier are centred too.
        buttonBar.setGravity(Gravity.CENTER_HORIZONTAL);
        return addButton(text, DialogInterface.BUTTON_NEUTRAL, listener);
    }

    /** Shows the dialog as an application overlay (for a context that is no activity). */
    public void setOverlay() {
        if (getWindow() != null) {
            // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_PHONE.
            getWindow().setType(Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    @Override
    public boolean isShown() {
        // Maps the handle's check onto Dialog.isShowing.
        return isShowing();
    }
}
