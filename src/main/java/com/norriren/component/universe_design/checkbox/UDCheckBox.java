/*
 * A check box whose constructor installs one platform checked-change listener that forwards to a
 * single stored listener. The three setOnCheckedChangeListener overloads only replace that stored
 * listener, and the short forms are adapted by method reference. The last listener set wins, and
 * null leaves none. setType switches the button drawable to the theme's single- or multiple-choice
 * indicator.
 */
package com.norriren.component.universe_design.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The design system's check box, drawn as a check box or a radio button; it tells one listener
 * of its own kind when its checked state changes.
 */
public class UDCheckBox extends CheckBox {
    /** How the box is drawn. */
    public enum CheckBoxType {
        CHECK_BOX, RADIO
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(UDCheckBox checkBox, boolean isChecked);
    }

    /** A checked-state listener in its short form. */
    public interface c {
        void a(UDCheckBox checkBox, boolean isChecked);
    }

    /** A checked-state listener in its short form. */
    public interface c_2 {
        void a(UDCheckBox checkBox, boolean isChecked);
    }

    private CheckBoxType type = CheckBoxType.CHECK_BOX;
    private OnCheckedChangeListener listener;

    public UDCheckBox(Context context) {
        this(context, null);
    }

    public UDCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling the inherited CompoundButton overload replaces this forwarder, and the stored
        // listener is then no longer told. The forwarder passes this view, not the platform's
        // button argument.
        super.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(this, isChecked);
            }
        });
    }

    public CheckBoxType getType() {
        return type;
    }

    public void setType(CheckBoxType type) {
        this.type = type;
        // The drawable comes from the context's theme. Until setType is called, getType reports
        // CHECK_BOX while the box keeps CheckBox's own button.
        TypedArray a = getContext().obtainStyledAttributes(new int[] {type == CheckBoxType.RADIO
                ? android.R.attr.listChoiceIndicatorSingle : android.R.attr.listChoiceIndicatorMultiple});
        setButtonDrawable(a.getDrawable(0));
        // The styled attributes are recycled once the drawable has been read.
        a.recycle();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setOnCheckedChangeListener(c listener) {
        this.listener = listener == null ? null : listener::a;
    }

    public void setOnCheckedChangeListener(c_2 listener) {
        this.listener = listener == null ? null : listener::a;
    }
}
