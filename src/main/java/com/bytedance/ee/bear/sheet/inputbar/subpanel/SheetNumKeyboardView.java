/*
 * Loads its number keyboard from XML in the constructor and offers lookups: a key's label by its
 * code, and the locale's currency symbol. Graying changes only the alpha and a flag, which callers
 * read through isGray.
 */
package com.bytedance.ee.bear.sheet.inputbar.subpanel;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.Currency;
import java.util.Locale;

/** The sheet's number keyboard: a keyboard view whose keys are looked up by their code. */
public class SheetNumKeyboardView extends KeyboardView {
    private boolean gray;

    public SheetNumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateKeyboard();
    }

    /** Loads the number keys again (after a configuration change, the key sizes follow the new width). */
    public void updateKeyboard() {
        setKeyboard(new Keyboard(getContext(), com.bytedance.ee.bear.sheet.R.xml.sheet_num_keyboard));
    }

    /** Grays the keys out (while the input bar is expanded, done and next send nothing). */
    public void setGray(boolean gray) {
        this.gray = gray;
        setAlpha(gray ? 0.5f : 1f);
    }

    public boolean isGray() {
        return gray;
    }

    /** The label of the key with this code on the current keyboard, or null when it has none. */
    public String getKeyLabel(int keyCode) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return null;
        }
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Matches only a key's primary code, codes[0]. Keys without codes are skipped, and the
            // first match wins.
            if (key.codes != null && key.codes.length > 0 && key.codes[0] == keyCode) {
                return key.label == null ? null : key.label.toString();
            }
        }
        return null;
    }

    /** The currency symbol of the user's locale. */
    public String getCurrencySymbol() {
        try {
            // getSymbol is shown for the default display locale. Where the locale's currency can't
            // be found, the catch falls back to the symbol of the US locale's currency.
            return Currency.getInstance(Locale.getDefault()).getSymbol();
        } catch (IllegalArgumentException e) {
            // a locale without a country has no currency
            return Currency.getInstance(Locale.US).getSymbol();
        }
    }
}
