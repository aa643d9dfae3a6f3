package com.norriren.component.universe_design.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * A design system dialog whose content is a text field: it starts with the text given
 * ({@link #setMessage}), shows the hint given ({@link #setTitle}) while empty, and tells its listener
 * of the text each time it changes.
 */
public class UDListDialogBuilder extends UDBaseDialogBuilder<UDListDialogBuilder> {

    /** Told of the field's text each time it changes. */
    public interface OnTextSelectListener {
        void onSelect(CharSequence text);
    }

    String inputText = "";
    String inputHint = "";
    OnTextSelectListener textSelectListener;

    public UDListDialogBuilder(Context context) {
        super(context);
        controller(new InputController(context));
    }

    public UDListDialogBuilder setMessage(String text) {
        this.inputText = text;
        return this;
    }

    public UDListDialogBuilder setTitle(String hint) {
        this.inputHint = hint;
        return this;
    }

    public UDListDialogBuilder setOnTextSelectListener(OnTextSelectListener listener) {
        this.textSelectListener = listener;
        return this;
    }

    private static final class InputController extends UDDialogController {
        InputController(Context context) {
            super(context);
        }

        @Override
        public View onCreateContent() {
            UDListDialogBuilder builder = (UDListDialogBuilder) mBuilder;
            EditText field = new EditText(getContext());
            field.setText(builder.inputText);
            field.setHint(builder.inputHint);
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (builder.textSelectListener != null) {
                        builder.textSelectListener.onSelect(s.toString());
                    }
                }
            });
            return field;
        }
    }
}
