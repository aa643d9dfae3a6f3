/*
 * Hides the soft keyboard for a view, either through the input method service or by passing the
 * view and its context to ActivityUtils2.
 */
package richtext6;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.lark.openplatform.common.util.ActivityUtils2;

import hook.SystemServiceHook;

/**
 * 键盘工具类
 */
public class KeyboardUtils2 {

    /**
     * 隐藏键盘
     *
     * @param view 当前任意View
     */
    public static void hideSoftKeyboard(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) SystemServiceHook.getSystemServiceSafe(view.getContext(),
                Context.INPUT_METHOD_SERVICE);

        // Without a window token, for example when the view is not attached, nothing is hidden.
        if (view.getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view 当前View
     */
    public static void hideKeyboardForView(View view) {
        // Unlike hideSoftKeyboard there is no null check here, so a null view throws a
        // NullPointerException.
        ActivityUtils2.hideKeyboard(view, view.getContext());
    }
}
