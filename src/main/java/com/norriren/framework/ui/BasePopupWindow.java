/*
 * PopupWindow subclass that only forwards three constructors: size alone, size with a content
 * view, and size with a content view and focusability. A focusable popup can take focus and key
 * input.
 */
package com.norriren.framework.ui;

import android.view.View;
import android.widget.PopupWindow;

/** The program's base popup window: a PopupWindow that its popups extend or create. */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(int width, int height) {
        super(width, height);
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
