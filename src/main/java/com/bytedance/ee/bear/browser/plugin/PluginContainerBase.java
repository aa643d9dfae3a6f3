/*
 * Holds the activity, container view, fragment manager and optional title bar that plugins use to
 * show their UI, and hands them out through the PluginView2 getters. The three-argument
 * constructor passes a null title bar to the four-argument one, so getTitleBar returns null for
 * containers built that way.
 */
package com.bytedance.ee.bear.browser.plugin;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Where plugins put their UI: the activity, the container view in it and the fragment manager their fragments go through. */
public class PluginContainerBase implements PluginView2 {
    /**
     * The constructor sets all four references once, and they never change afterwards.
     */
    private final FragmentActivity activity;
    private final View container;
    private final FragmentManager fragmentManager;
    private final TitleBar titleBar;

    public PluginContainerBase(FragmentActivity activity, View container, FragmentManager fragmentManager) {
        this(activity, container, fragmentManager, null);
    }

    public PluginContainerBase(FragmentActivity activity, View container, FragmentManager fragmentManager, TitleBar titleBar) {
        this.activity = activity;
        this.container = container;
        this.fragmentManager = fragmentManager;
        this.titleBar = titleBar;
    }

    /** The page's title bar, or null when the page has none. */
    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public View getContainer() {
        return container;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
