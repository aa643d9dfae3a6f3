/*
 * PluginContainerBase implements this, and PluginRuntime.attachView and detachView register it per
 * session.
 */
package com.bytedance.ee.bear.browser.plugin;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** The view side of a plugin session: the activity, the container view and the fragment manager plugins show their UI through. */
public interface PluginView2 {
    FragmentActivity getActivity();

    View getContainer();

    FragmentManager getFragmentManager();
}
