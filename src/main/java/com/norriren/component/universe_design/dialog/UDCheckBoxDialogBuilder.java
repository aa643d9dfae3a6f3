/*
 * Sets up a dialog whose content is a UDCheckBox. A private controller makes the box and reads
 * this builder's text and listener when the dialog is built, so changes made before build take
 * effect.
 */
package com.norriren.component.universe_design.dialog;

import android.content.Context;
import android.view.View;

import com.norriren.component.universe_design.checkbox.UDCheckBox;

/** A design system dialog whose content is a check box with the text given ({@link #setContent}). */
public class UDCheckBoxDialogBuilder extends UDBaseDialogBuilder<UDCheckBoxDialogBuilder> {

    CharSequence checkBoxText = "";
    UDCheckBox.OnCheckedChangeListener checkBoxListener;

    public UDCheckBoxDialogBuilder(Context context) {
        super(context);
        // Setting another controller later drops the check box; the content then comes from that
        // controller.
        controller(new CheckBoxController(context));
    }

    public UDCheckBoxDialogBuilder setContent(CharSequence text) {
        this.checkBoxText = text;
        return this;
    }

    public UDCheckBoxDialogBuilder setCheckBoxListener(UDCheckBox.OnCheckedChangeListener listener) {
        this.checkBoxListener = listener;
        return this;
    }

    private static final class CheckBoxController extends UDDialogController {
        CheckBoxController(Context context) {
            super(context);
        }

        @Override
        public View onCreateContent() {
            // The cast holds because only this builder's constructor makes this controller, and
            // build hands it that same builder.
            UDCheckBoxDialogBuilder builder = (UDCheckBoxDialogBuilder) mBuilder;
            UDCheckBox box = new UDCheckBox(getContext());
            box.setText(builder.checkBoxText);
            // The listener's static type selects UDCheckBox's own overload, so the box's forwarder
            // stays in place; a null listener leaves none.
            box.setOnCheckedChangeListener(builder.checkBoxListener);
            return box;
        }
    }
}
