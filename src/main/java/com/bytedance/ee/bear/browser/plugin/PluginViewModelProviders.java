/*
 * Builds a new ViewModelProvider over the activity on each call. The activity's ViewModelStore
 * keeps the instances, so repeated calls return the same object for as long as that store lives.
 */
package com.bytedance.ee.bear.browser.plugin;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.ee.bear.browser.WebPluginHost;

/**
 * The view models that a document's plugins share with the fragments they show: one of each class
 * per activity, so a fragment and the plugin of the same page get the same one.
 */
public final class PluginViewModelProviders {
    private PluginViewModelProviders() {
    }

    /** The view model of [cls] shared in the activity of [fragment]. */
    public static <T extends ViewModel> T getFragmentViewModel(Fragment fragment, Class<T> cls) {
        // requireActivity throws when the fragment is not attached to an activity.
        return new ViewModelProvider(fragment.requireActivity()).get(cls);
    }

    public static <T extends ViewModel> T of(Fragment fragment, Class<T> cls) {
        return getFragmentViewModel(fragment, cls);
    }

    /** The view model of [cls] shared in the activity [plugin] is attached to. */
    public static <T extends ViewModel> T getPluginViewModel(WebPluginHost plugin, Class<T> cls) {
        Activity activity = plugin.getActivity();
        // A null activity, or one that is not a ViewModelStoreOwner, fails here with
        // IllegalStateException.
        if (!(activity instanceof ViewModelStoreOwner)) {
            throw new IllegalStateException("plugin is not attached to an activity");
        }
        return new ViewModelProvider((ViewModelStoreOwner) activity).get(cls);
    }
}
