/*
 * Every public method gets a dialog from create, adds its parts in display order (title or text,
 * an optional content view or check box, then buttons), calls show and returns the shown dialog so
 * the caller can dismiss it or read it later. create passes cancelable to both setCancelable and
 * setCanceledOnTouchOutside and turns on overlay mode when asked or when the context is not an
 * Activity. Button labels are string resources resolved with the given context, and addButtons
 * always adds the negative button before the positive one.
 */
package com.ss.android.vc.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.norriren.component.ui.dialog.LKUIDialog;

import meeting.live.ActionParams2;

/**
 * The meeting's alert dialogs, each built and shown at once: a title and a message, a content view,
 * a check box, one centred button or a cancel and a confirm button. A text alignment is one of
 * View's TEXT_ALIGNMENT_* values. A dialog for a context that is no activity shows as an overlay.
 */
public final class VCDialogUtils {
    private VCDialogUtils() {
    }

    /**
     * One flag controls both the back key and outside touches, so a caller can't allow one without
     * the other.
     */
    private static LKUIDialog create(Context context, boolean overlay, boolean cancelable) {
        LKUIDialog dialog = new LKUIDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // An explicit overlay wins; otherwise a non-activity context still gets overlay, e.g.
        // create(appContext, false, true) sets it, because such a context has no activity window
        // to attach to.
        if (overlay || !(context instanceof Activity)) {
            dialog.setOverlay();
        }
        return dialog;
    }

    private static void addButtons(LKUIDialog dialog, Context context, int negativeRes,
                                   DialogInterface.OnClickListener negative, int positiveRes,
                                   DialogInterface.OnClickListener positive) {
        // getText keeps the styling of styled string resources; negative is added first, then
        // positive, for every two-button dialog.
        dialog.addButton(context.getText(negativeRes), DialogInterface.BUTTON_NEGATIVE, negative);
        dialog.addButton(context.getText(positiveRes), DialogInterface.BUTTON_POSITIVE, positive);
    }

    /** A title over [contentView] (each with its gravity), a cancel and a confirm button. */
    public static LKUIDialog showWithContentView(Context context, View contentView, int titleRes,
                                                 int titleGravity, int contentGravity,
                                                 int negativeRes, DialogInterface.OnClickListener negative,
                                                 int positiveRes, DialogInterface.OnClickListener positive,
                                                 boolean cancelable) {
        LKUIDialog dialog = create(context, false, cancelable);
        // Title and content each get their own gravity, so the content view can align differently
        // from its title.
        dialog.addTitle(context.getText(titleRes), titleGravity);
        dialog.addContentView(contentView, contentGravity);
        addButtons(dialog, context, negativeRes, negative, positiveRes, positive);
        dialog.show();
        return dialog;
    }

    public static LKUIDialog showWithTitleAndMessage(Context context, String title, int textAlignment,
                                                     String message,
                                                     int negativeRes, DialogInterface.OnClickListener negative,
                                                     int positiveRes, DialogInterface.OnClickListener positive,
                                                     boolean cancelable) {
        LKUIDialog dialog = create(context, false, cancelable);
        // Title and message share one textAlignment; the title goes in with true and the message
        // with false, as in the check box dialog.
        dialog.addText(title, true, textAlignment);
        dialog.addText(message, false, textAlignment);
        addButtons(dialog, context, negativeRes, negative, positiveRes, positive);
        dialog.show();
        return dialog;
    }

    /** A title, a message, a check box with [checkBoxText] and two buttons; [overlay] for the app context. */
    public static LKUIDialog showWithTitleAndCheckBox(Context context, boolean overlay, int titleRes,
                                                      int textAlignment, ActionParams2 message,
                                                      String checkBoxText,
                                                      int negativeRes, DialogInterface.OnClickListener negative,
                                                      int positiveRes, DialogInterface.OnClickListener positive,
                                                      boolean cancelable) {
        LKUIDialog dialog = create(context, overlay, cancelable);
        dialog.addText(context.getText(titleRes), true, textAlignment);
        // With a null message only the title sits above the check box; otherwise the message text
        // comes from ActionParams2 for this context.
        if (message != null) {
            dialog.addText(message.getText(context), false, textAlignment);
        }
        // Added after the text and before the buttons, so the check box sits between them.
        dialog.addCheckBox(checkBoxText);
        addButtons(dialog, context, negativeRes, negative, positiveRes, positive);
        dialog.show();
        return dialog;
    }

    /** A message with one centred button. */
    public static LKUIDialog showWithTitleCenterButton(Context context, String message, int textAlignment,
                                                       int buttonRes, DialogInterface.OnClickListener listener,
                                                       boolean cancelable, boolean overlay) {
        LKUIDialog dialog = create(context, overlay, cancelable);
        // The message is the only text here and goes in with the same true flag as the titles of
        // the other dialogs.
        dialog.addText(message, true, textAlignment);
        // A single centred button takes the place of the negative and positive pair, and its
        // listener gets the click.
        dialog.addCenterButton(context.getText(buttonRes), listener);
        dialog.show();
        return dialog;
    }
}
