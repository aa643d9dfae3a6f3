/*
 * Ties a plugin host and its view to the lifecycle of a Fragment or FragmentActivity. When the
 * owner is created, the code takes the PluginRuntime singleton, creates a host and attaches the
 * view. It forwards start, resume, pause and stop events and tears the host down on destroy. A
 * static table also keeps one KeyboardHeightProvider per activity, keyed by the activity's hash
 * code, and the activity's observer resumes WebView timers on resume. Instances come only from
 * Builder, and the constructor registers every observer, so building a binder is enough to
 * activate it.
 */
package valtano;

import android.util.SparseArray;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ee.bear.browser.BrowserWeb;
import com.bytedance.ee.bear.browser.WebPluginHost;
import com.bytedance.ee.bear.browser.plugin.PluginHost;
import com.bytedance.ee.bear.browser.plugin.PluginRuntime;
import com.bytedance.ee.bear.browser.plugin.PluginView2;
import keyboardheight.KeyboardHeightProvider;
import log3.BearLogger;

public class TorriDorBinder {

    /**
     * This is the Fragment or FragmentActivity whose lifecycle events drive the host.
     */
    private LifecycleOwner owner;

    /**
     * Used only in the createHost call, together with pluginType.
     */
    private PluginHost.PluginHostFactory pluginKey;
    
    /**
     * This is the key for every PluginRuntime call: createHost, attachView, onStart through
     * onStop, detachView and destroyHost.
     */
    private PluginHost.HostActivityProvider pluginType;
    
    /**
     * Attached to the host on ON_CREATE and detached on ON_DESTROY.
     */
    private PluginView2 bridge;
    
    /**
     * A Fragment owner must already be attached, since a null activity makes the hashCode call in
     * the constructor throw.
     */
    private FragmentActivity activity;
    
    private int activityHash;

    /**
     * Shared by all binders, with one entry per activity hash. The first binder for an activity
     * creates the entry, and that activity's ON_DESTROY removes it.
     */
    private static final SparseArray<KeyboardHeightProvider> pluginsByActivity = new SparseArray<>();

    /**
     * Stays null until the owner's ON_CREATE, and is read by the activity observer on ON_RESUME.
     */
    private WebPluginHost webDelegate;

    /**
     * Any other owner type throws IllegalArgumentException. A null owner also fails both
     * instanceof checks and throws, with "lifecycleOwner=null" in the message.
     */
    private TorriDorBinder(LifecycleOwner owner, PluginHost.PluginHostFactory pluginKey, PluginHost.HostActivityProvider pluginType, PluginView2 bridge) {
        this.owner = owner;
        this.pluginKey = pluginKey;
        this.pluginType = pluginType;
        this.bridge = bridge;
        if (owner instanceof Fragment) {
            activity = ((Fragment) owner).getActivity();
        } else if (owner instanceof FragmentActivity) {
            activity = (FragmentActivity) owner;
        } else {
            throw new IllegalArgumentException("lifecycleOwner=" + owner + " is neither FragmentActivity nor Fragment!");
        }
        activityHash = activity.hashCode();
        registerObservers();
    }

    /**
     * A newly added observer receives the events up to the owner's current state, so ON_CREATE
     * still reaches it first even if the owner is already created or started.
     */
    private void registerObservers() {
        // 管理 webDelegate 的生命周期
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            // Set on ON_CREATE. Every later event uses it, so those events depend on ON_CREATE
            // having run.
            private PluginRuntime runtime;

            @Override
            public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                BearLogger.infoTagged("ValtaNo", "LifecycleOwner: " + lifecycleOwner + ", event: " + event);
                switch (event) {
                    case ON_CREATE:
                        runtime = PluginRuntime.getInstance();
                        // The cast throws ClassCastException if the runtime returns a host that is
                        // not a WebPluginHost.
                        webDelegate = (WebPluginHost) runtime.createHost(pluginKey, pluginType);
                        runtime.attachView(pluginType, bridge);
                        break;
                    case ON_START:
                        runtime.onStart(pluginType);
                        break;
                    case ON_RESUME:
                        runtime.onResume(pluginType);
                        break;
                    case ON_PAUSE:
                        runtime.onPause(pluginType);
                        break;
                    case ON_STOP:
                        runtime.onStop(pluginType);
                        break;
                    case ON_DESTROY:
                        // The observer removes itself first so that no further event reaches a
                        // host that is being destroyed.
                        owner.getLifecycle().removeObserver(this);
                        runtime.detachView(pluginType, bridge);
                        runtime.destroyHost(pluginType);
                    default:
                        break;
                }
            }
        });
        // 每个 activity 只创建一个 provider 并注册一次生命周期回调，activity 销毁时移除
        KeyboardHeightProvider provider;
        // A negative index means the activity has no entry yet. For example, when two fragments of
        // one activity each build a binder, only the first creates a provider and an activity
        // observer, and the second skips this block.
        if (pluginsByActivity.indexOfKey(activityHash) < 0) {
            provider = KeyboardHeightProvider.Factory.create(activity);
            pluginsByActivity.put(activityHash, provider);

            // This observer is on the activity rather than the owner, so for a Fragment owner it
            // follows the host activity's events.
            activity.getLifecycle().addObserver(new GenericLifecycleObserver() {

                @Override
                public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                    BearLogger.infoTagged("ValtaNo", "ownerActivity LifecycleOwner: " + lifecycleOwner + ", event: " + event);
                    switch (event) {
                        case ON_RESUME:
                            // This uses the webDelegate of the binder that registered this
                            // observer, which has no web until ON_CREATE has run.
                            BrowserWeb web = webDelegate != null ? webDelegate.getWeb() : null;
                            if (web != null) {
                                WebView webView = web.getWebView();
                                if (webView != null) {
                                    webView.resumeTimers();
                                }
                            }
                            break;
                        case ON_DESTROY:
                            // Dropping the entry means a later binder whose activity has the same
                            // hash creates a fresh provider and a fresh observer.
                            pluginsByActivity.remove(activityHash);
                            break;
                    }
                }
            });
        }

    }

    /**
     * The setters can be called in any order. build passes the values unchecked, and only the
     * constructor's owner-type check rejects anything.
     */
    public static class Builder {

        private LifecycleOwner owner;

        private PluginHost.PluginHostFactory pluginKey;

        private PluginHost.HostActivityProvider pluginType;

        private PluginView2 bridge;

        public Builder() {
        }

        public TorriDorBinder build() {
            return new TorriDorBinder(owner, pluginKey, pluginType, bridge);
        }

        public Builder setOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public Builder setPluginType(PluginHost.HostActivityProvider pluginType) {
            this.pluginType = pluginType;
            return this;
        }

        public Builder setPluginKey(PluginHost.PluginHostFactory pluginKey) {
            this.pluginKey = pluginKey;
            return this;
        }

        public Builder setBridge(PluginView2 bridge) {
            this.bridge = bridge;
            return this;
        }
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void init() {
    }
}
