/*
 * Gives each toolbar one bound root view plus recorded full-screen, orientation and visibility
 * state. bindViews must run before setVisible can change anything on screen. The state setters
 * only record values, and subclasses override them to react.
 */
package video.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the mini-app video component's toolbars: inflates its layout into the player's container,
 * finds its root by id, and keeps the full screen, orientation and visibility state the toolbars read.
 */
public abstract class ToolbarPlugin {
    /** The toolbar's root, found by {@link #getRootId()} after {@link #bindViews}; null before. */
    protected View rootView;
    protected boolean fullScreen;
    protected int orientation;
    /**
     * Starts true, so isVisible reports visible before any setVisible call.
     */
    protected boolean visible = true;

    protected abstract int getLayoutId();

    protected abstract int getRootId();

    /** Inflates the layout into the container (once) and finds the root view. */
    public void bindViews(Context context, ViewGroup container) {
        if (container == null) return;
        // Looking first means a second bind into the same container reuses the inflated views
        // instead of adding another copy.
        View root = container.findViewById(getRootId());
        if (root == null) {
            LayoutInflater.from(context).inflate(getLayoutId(), container, true);
            // If the layout has no view with that id, rootView stays null and setVisible skips the
            // view.
            root = container.findViewById(getRootId());
        }
        rootView = root;
    }

    public View getRootView() {
        return rootView;
    }

    /** Back to the state of a fresh player; the toolbars reset their own controls. */
    public void onReset() {
    }

    public void onOrientationChanged(boolean fullScreen, int orientation) {
        this.fullScreen = fullScreen;
        this.orientation = orientation;
    }

    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
    }

    /** Shows or hides the toolbar's root and tells the toolbar. */
    public void setVisible(boolean visible) {
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Runs even without a root view, so the recorded state and any override still follow.
        onVisibilityChanged(visible);
    }

    public boolean isVisible() {
        return visible;
    }
}
