/*
 * Subclasses pass a fixed id, position and resource ids to the constructor and supply the report
 * key. Before showing an item, the menu can ask isSupportedScene, isEnabled and refresh. Taps
 * reach onClick, which forwards them to clickListener only when a subclass has set one.
 */
package com.bytedance.ee.menu.base;

import android.util.Pair;
import android.view.View;

/**
 * An item of a web page's "more" menu: its id and position, its title and icon, the scenes it
 * shows in and what a click does. The page binds its {@link IMenuDependency} before the item shows.
 */
public abstract class WebMenuItem {
    /** The id and position of the app-details item. */
    public static final Pair<String, Integer> ITEM_ABOUT = new Pair<>("about", 100);
    /** The id and position of the enter-bot item. */
    public static final Pair<String, Integer> ITEM_ENTER_BOT = new Pair<>("enter_bot", 101);
    /** The id and position of the extra item a menu layout may add. */
    public static final Pair<String, Integer> EXTRA_ITEM = new Pair<>("extra", 0);

    private final String id;
    private final int position;
    private final int titleRes;
    private final int iconRes;
    /**
     * Set by subclasses; while it is null, onClick does nothing.
     */
    protected View.OnClickListener clickListener;
    /**
     * Null until setDependency is called, so a subclass that reads it earlier sees null.
     */
    protected IMenuDependency dependency;

    protected WebMenuItem(String id, int position, int titleRes, int iconRes) {
        this.id = id;
        this.position = position;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public String getId() { return id; }
    public int getPosition() { return position; }
    public int getTitleRes() { return titleRes; }
    public int getIconRes() { return iconRes; }

    /** The key the item is reported under. */
    public abstract String getItemKey();

    /** Whether the item shows in [scene]. */
    public boolean isSupportedScene(String scene) {
        // By default the item shows in every scene, a null scene included.
        return true;
    }

    public boolean isEnabled() {
        // By default the item is always clickable; subclasses override this to disable it.
        return true;
    }

    /** Brings the item's state up to date before the menu shows. */
    public void refresh() {
    }

    /**
     * Replaces any earlier dependency, and the item keeps a reference to it from then on.
     */
    public void setDependency(IMenuDependency dependency) {
        this.dependency = dependency;
    }

    public void onClick(View view) {
        // A tap with no listener is ignored rather than failing.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
