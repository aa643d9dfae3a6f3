/*
 * PluginHost for a document browser that holds the browser, a list of plugins and, after
 * attachToHost, the activity provider. Until it is attached, getActivity returns null and
 * getLifecycleOwner falls back to the process lifecycle, so early calls still get an answer.
 * findPlugin scans plugins in the order they were added.
 */
package com.bytedance.ee.bear.browser;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.ee.bear.browser.plugin.PluginHost;

/**
 * The plugin host of a document's browser: plugins attached to it find the browser ({@link #getWeb()})
 * and, once it is attached to its activity, the activity and the lifecycle they live by.
 */
public class WebPluginHost implements PluginHost {
    private final BrowserWeb web;
    private PluginHost.HostActivityProvider activityProvider;
    /**
     * Lookups go by type and return the first match, so when two plugins share a class, the later
     * one is never returned for that class.
     */
    private final java.util.List<Object> plugins = new java.util.ArrayList<>();

    public WebPluginHost(BrowserWeb web) {
        this.web = web;
    }

    public BrowserWeb getWeb() {
        return web;
    }

    /** Attaches the host to the activity side of its plugin session, then tells {@link #onAttachToHost}. */
    public final void attachToHost(PluginHost.HostActivityProvider activityProvider) {
        // The provider is stored before the hook runs, so onAttachToHost can already use
        // getActivity and getLifecycleOwner. The method is final so a subclass cannot skip this
        // step.
        this.activityProvider = activityProvider;
        onAttachToHost(activityProvider);
    }

    /** The host was attached to its activity; subclasses set up their plugins here. */
    protected void onAttachToHost(PluginHost.HostActivityProvider activityProvider) {
    }

    @Override
    public Activity getActivity() {
        return activityProvider == null ? null : activityProvider.getActivity();
    }

    /** The session's lifecycle once attached; the process's before. */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return activityProvider == null ? ProcessLifecycleOwner.get() : activityProvider.getLifecycleOwner();
    }

    /** Adds a plugin of the page, found later by its class. */
    public void addPlugin(Object plugin) {
        plugins.add(plugin);
    }

    @Override
    public <T> T findPlugin(Class<T> cls) {
        for (Object plugin : plugins) {
            if (cls.isInstance(plugin)) {
                return cls.cast(plugin);
            }
        }
        return null;
    }
}
