/*
 * Declares instance methods keyed mostly by int view ids, plus setters that take touch, gesture
 * and custom-event callbacks and one taking a flat list of doubles. The class holds no fields, so
 * nothing passed to one method is visible to another, and no method body reads its arguments.
 */
package relax.bridge;

import com.branevan.runtime.gen.CustomEventCallback;
import com.branevan.runtime.gen.GestureEventCallback;
import com.branevan.runtime.gen.TouchEventCallback;
import com.branevan.runtime.gen.UIMethodCallback;

import java.util.ArrayList;

// Placeholder bodies: every method throws a NullPointerException.
public class ViewBridge {
    public void setTitle(int viewId, String title) {
        throw null;
    }

    public boolean dispatchKeyEvent(int viewId, String name, boolean flag, Object context) {
        throw null;
    }

    public void setScrollOffset(int viewId, int offset) {
        throw null;
    }

    public void setVisible(int viewId, boolean visible) {
        throw null;
    }

    public void setZIndex(int viewId, int first, int second) {
        throw null;
    }

    /**
     * The only method combining a callback, an untyped arguments value and a context object;
     * dispatchKeyEvent takes a context but no callback.
     */
    public void callUiMethod(int viewId, String method, UIMethodCallback callback, Object arguments, Object context) {
        throw null;
    }

    public void flushUpdates() {
        throw null;
    }

    public void setFocus(int viewId, int value) {
        throw null;
    }

    public void addCustomEventListener(CustomEventCallback callback) {
        throw null;
    }

    public void addGestureListener(GestureEventCallback callback) {
        throw null;
    }

    public void addTouchListener(TouchEventCallback callback) {
        throw null;
    }

    public void setAttributeValue(int viewId, int key, Object value) {
        throw null;
    }

    /**
     * Matches setAttributeValue except that the key is a String rather than an int.
     */
    public void setAttributeString(int viewId, String key, Object value) {
        throw null;
    }

    /**
     * Takes no view id, so the list is not tied to a single view.
     */
    public void setBatchRects(ArrayList<Double> rects) {
        throw null;
    }

    /**
     * Same (int, int, Object) shape as setAttributeValue.
     */
    public void setClassValue(int viewId, int key, Object value) {
        throw null;
    }
}
