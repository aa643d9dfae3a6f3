/*
 * Turns key presses from a SheetNumKeyboardView into edits on an Editable supplied through
 * setEditable, reporting each press to a Callback. Every key first triggers onKeyInput. Codes 1006
 * and 1007 then call onNext and onDone, and 1004 toggles a leading minus. The delete code removes
 * the character before the caret or the selected range, and labelled keys or plain character codes
 * replace the selection. Until setEditable receives a non-null Editable, every press is logged and
 * dropped.
 */
package sheet.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.Selection;

import com.bytedance.ee.bear.sheet.inputbar.subpanel.SheetNumKeyboardView;

import log3.BearLogger;

public class SheetNumKeyboardHandler {
    private static final String TAG = "SheetNumKeyboardHandler";

    private SheetNumKeyboardView mKeyboardView;
    private Callback mCallback;
    private Editable mEditable;

    public interface Callback {
        void onNext();

        void onDone();

        void onCommaInserted();

        void onPercentInserted();

        void onCurrencyInserted();

        void onSignToggled();

        void onKeyInput();
    }

    public SheetNumKeyboardHandler(SheetNumKeyboardView keyboardView, Callback callback) {
        mKeyboardView = keyboardView;
        mCallback = callback;
        // keyListener is a field initializer, so it is already assigned when the constructor
        // registers it.
        mKeyboardView.setOnKeyboardActionListener(keyListener);
        mKeyboardView.setEnabled(true);
        // Turns off the key preview popup.
        mKeyboardView.setPreviewEnabled(false);
    }

    private int clampOffset(int offset) {
        // With no editable, every offset collapses to 0.
        if (mEditable == null) return 0;
        return Math.max(0, Math.min(offset, mEditable.length()));
    }

    private int getSelectionStart() {
        if (mEditable == null) return 0;
        int selection = Selection.getSelectionStart(mEditable);
        // A negative result means there is no selection span; clamping turns any negative value
        // still left after the fallback into 0.
        if (selection < 0) {
            selection = mEditable.getSpanStart(Selection.SELECTION_START);
        }
        return clampOffset(selection);
    }

    private int getSelectionEnd() {
        if (mEditable == null) return 0;
        int selection = Selection.getSelectionEnd(mEditable);
        if (selection < 0) {
            // A missing end falls back to the start, so a lone caret acts as an empty selection.
            selection = getSelectionStart();
        }
        return clampOffset(selection);
    }

    private String getKeyLabel(int keyCode) {
        // Code 1001 shows the currency symbol from the view; other codes use the view's label for
        // that code.
        if (keyCode == 1001) {
            return mKeyboardView.getCurrencySymbol();
        }
        return mKeyboardView.getKeyLabel(keyCode);
    }

    /**
     * 用传入文本替换当前选区（无选区时在光标处插入）
     */
    private void replaceSelection(String replacement) {
        if (mEditable == null || replacement == null) return;
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // Reversed selections are normalised. For example, "12345" with selection 3..1 and ","
        // deletes "23" and inserts at 1, giving "1,45".
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        if (min < max) {
            mEditable.delete(min, max);
        }
        mEditable.insert(min, replacement);
    }

    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (mEditable == null) {
                BearLogger.infoTagged(TAG,"editable is null");
                return;
            }
            // onKeyInput fires before any edit, even for next and done.
            mCallback.onKeyInput();
            switch (primaryCode) {
                case 1006:
                    mCallback.onNext();
                    break;
                case 1007:
                    mCallback.onDone();
                    break;
                case 1004:
                    // "-12" becomes "12", "12" becomes "-12", and empty text becomes "-";
                    // onSignToggled follows in every case.
                    if (mEditable != null && mEditable.length() > 0) {
                        String txt = mEditable.toString();
                        char ch = txt.charAt(0);
                        if (ch == '-') {
                            mEditable.delete(0, 1);
                        } else {
                            mEditable.insert(0, "-");
                        }
                    } else if (mEditable.length() == 0) {
                        mEditable.insert(0, "-");
                    }
                    mCallback.onSignToggled();
                    break;
                case Keyboard.KEYCODE_DELETE:
                    // 删除或者选择区域内容
                    if (mEditable == null || mEditable.length() <= 0) break;
                    // With the caret at 3 in "123", the "3" is removed; a caret at 0 with no
                    // selection deletes nothing.
                    int selectStart = getSelectionStart();
                    int selectEnd = getSelectionEnd();
                    if (selectStart == selectEnd && selectStart > 0) {
                        mEditable.delete(selectStart - 1, selectStart);
                    } else {
                        int min = Math.min(selectStart, selectEnd);
                        int max = Math.max(selectStart, selectEnd);
                        if (min < max) {
                            mEditable.delete(min, max);
                        }
                    }
                    break;
                case 1002:
                    replaceSelection(getKeyLabel(primaryCode));
                    mCallback.onCommaInserted();
                    break;
                case 1001:
                    replaceSelection(getKeyLabel(primaryCode));
                    mCallback.onCurrencyInserted();
                    break;
                case 1003:
                    replaceSelection(getKeyLabel(primaryCode));
                    mCallback.onPercentInserted();
                    break;
                case 1005:
                // These two codes insert their label without any callback.
                case 1008:
                    replaceSelection(getKeyLabel(primaryCode));
                    break;
                default:
                    // The key code is used directly as a character, e.g. 55 inserts "7".
                    String text = Character.toString((char) primaryCode);
                    replaceSelection(text);
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    public void setEditable(Editable editable) {
        // Can be swapped at any time; passing null turns every following key press into a logged
        // no-op.
        mEditable = editable;
    }
}
