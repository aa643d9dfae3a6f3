/*
 * Keeps one process-wide map from each HostActivityProvider to a Session, which holds its host,
 * attached views, lifecycle-aware plugins and last lifecycle state. createHost must come first:
 * for a provider without a session, attachView, detachView and the onStart to onStop calls do
 * nothing, and getState reports DESTROYED. Every access to the map goes through synchronized
 * methods of the single instance.
 */
package com.bytedance.ee.bear.browser.plugin;

import androidx.lifecycle.Lifecycle;

import com.bytedance.ee.bear.browser.WebPluginHost;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plugin sessions of the process, one per activity side ({@link PluginHost.HostActivityProvider}):
 * the host made for it, the views attached to it and the lifecycle state it has reached.
 */
public final class PluginRuntime {
    private static final PluginRuntime INSTANCE = new PluginRuntime();

    /**
     * Keyed by identity rather than equals, so two providers that compare equal still get separate
     * sessions. A second createHost for the same provider overwrites the earlier session.
     */
    private final Map<PluginHost.HostActivityProvider, Session> sessions = new IdentityHashMap<>();

    private PluginRuntime() {
    }

    public static PluginRuntime getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the session's host with [factory]; a web host is attached to [provider] at once, then
     * each plugin the provider gives that lives with its host is attached to it.
     */
    @SuppressWarnings("unchecked")
    public synchronized PluginHost createHost(PluginHost.PluginHostFactory factory, PluginHost.HostActivityProvider provider) {
        PluginHost host = factory.create();
        // The web host is attached to the provider before plugins are requested, so providePlugins
        // and each onAttachToHost see an attached host.
        if (host instanceof WebPluginHost) {
            ((WebPluginHost) host).attachToHost(provider);
        }
        Session session = new Session(host);
        for (PluginGroup.Entry entry : provider.pluginProvider().providePlugins(host).getEntries()) {
            // Entries whose plugin does not implement PluginLifecycle are skipped and are not kept
            // in the session.
            if (entry.getPlugin() instanceof PluginLifecycle) {
                PluginLifecycle<PluginHost> plugin = (PluginLifecycle<PluginHost>) entry.getPlugin();
                plugin.onAttachToHost(host);
                session.plugins.add(plugin);
            }
        }
        // The session is stored only after every plugin has been attached. If an onAttachToHost
        // throws, no session is recorded.
        sessions.put(provider, session);
        return host;
    }

    public synchronized void attachView(PluginHost.HostActivityProvider provider, PluginView2 view) {
        Session session = sessions.get(provider);
        // Null views are ignored. A view added twice is kept twice, and detachView removes one
        // copy per call.
        if (session != null && view != null) {
            session.views.add(view);
        }
    }

    public synchronized void detachView(PluginHost.HostActivityProvider provider, PluginView2 view) {
        Session session = sessions.get(provider);
        if (session != null) {
            session.views.remove(view);
        }
    }

    public void onStart(PluginHost.HostActivityProvider provider) {
        moveTo(provider, Lifecycle.State.STARTED);
    }

    public void onResume(PluginHost.HostActivityProvider provider) {
        moveTo(provider, Lifecycle.State.RESUMED);
    }

    /** Paused: started but no longer in front. */
    public void onPause(PluginHost.HostActivityProvider provider) {
        moveTo(provider, Lifecycle.State.STARTED);
    }

    public void onStop(PluginHost.HostActivityProvider provider) {
        moveTo(provider, Lifecycle.State.CREATED);
    }

    public synchronized void destroyHost(PluginHost.HostActivityProvider provider) {
        // Plugins are detached in the order they were attached. The views and state go with the
        // session, so getState then reports DESTROYED.
        Session session = sessions.remove(provider);
        if (session != null) {
            for (PluginLifecycle<PluginHost> plugin : session.plugins) {
                plugin.onDetachFromHost();
            }
        }
    }

    /** The state the session of [provider] has reached; DESTROYED when it has none. */
    public synchronized Lifecycle.State getState(PluginHost.HostActivityProvider provider) {
        Session session = sessions.get(provider);
        return session == null ? Lifecycle.State.DESTROYED : session.state;
    }

    /**
     * Sets the state directly, with no check on order. For example, onResume straight after
     * createHost goes from CREATED to RESUMED.
     */
    private synchronized void moveTo(PluginHost.HostActivityProvider provider, Lifecycle.State state) {
        Session session = sessions.get(provider);
        if (session != null) {
            session.state = state;
        }
    }

    private static final class Session {
        final PluginHost host;
        final List<PluginView2> views = new ArrayList<>();
        final List<PluginLifecycle<PluginHost>> plugins = new ArrayList<>();
        /**
         * A new session starts at CREATED and stays there until onStart.
         */
        Lifecycle.State state = Lifecycle.State.CREATED;

        Session(PluginHost host) {
            this.host = host;
        }
    }
}
