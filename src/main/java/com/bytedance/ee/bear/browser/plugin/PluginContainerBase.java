package com.bytedance.ee.bear.browser.plugin;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Where plugins put their UI: the activity, the container view in it and the fragment manager their fragments go through. */
public class PluginContainerBase {
    private final FragmentActivity activity;
    private final View container;
    private final FragmentManager fragmentManager;

    public PluginContainerBase(FragmentActivity activity, View container, FragmentManager fragmentManager) {
        this.activity = activity;
        this.container = container;
        this.fragmentManager = fragmentManager;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public View getContainer() {
        return container;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
