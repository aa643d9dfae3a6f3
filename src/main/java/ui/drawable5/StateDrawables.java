/*
 * Process-wide singleton exposing drawables for seven view states and a text and background
 * colour. Only getters exist, and this class never assigns any field, so each returns null as
 * shown.
 */
package ui.drawable5;

import android.graphics.drawable.Drawable;

public class StateDrawables {
    private Drawable backgroundDrawable;
    private Drawable disabledDrawable;
    private Drawable focusedDrawable;
    private Drawable selectedDrawable;
    private Drawable checkedDrawable;
    private Drawable pressedDrawable;
    private Drawable iconDrawable;
    /**
     * Colours are boxed Integers, so an unset colour is null rather than 0; unboxing it throws
     * NullPointerException.
     */
    private Integer textColor;
    private Integer backgroundColor;

    /**
     * Private, so Holder is the only place an instance is made.
     */
    private StateDrawables() {
    }

    /**
     * The instance is built when Holder is first initialized, on the first call here; the JVM runs
     * that initialization once.
     */
    public static StateDrawables getInstance() {
        return Holder.INSTANCE;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Drawable getPressedDrawable() {
        return pressedDrawable;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public Drawable getFocusedDrawable() {
        return focusedDrawable;
    }

    public Drawable getDisabledDrawable() {
        return disabledDrawable;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns null in every case, as getDefaultCallback does.
     */
    public StateCallback getStateCallback() {
        return null;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public Drawable getCheckedDrawable() {
        return checkedDrawable;
    }

    public StateCallback getDefaultCallback() {
        return null;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    static class Holder {
        static StateDrawables INSTANCE = new StateDrawables();
    }

    /**
     * Declares no methods.
     */
    public interface StateCallback {
    }
}
