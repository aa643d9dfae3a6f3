/*
 * Holds the app's route tables, interceptors, foreground activity and open tabs. Activity
 * lifecycle callbacks registered in the constructor track the foreground activity through a weak
 * reference, which PostCard and the default route fall back to when no context is given.
 * Registered paths map to activity classes and optional extras, which PostCard.navigate reads.
 * Document URLs go to route, which asks the interceptors in priority order and falls back to the
 * web container page. Tabs are kept by token, in the order added, under the object's lock.
 */
package com.bytedance.ee.bear.route;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.domain2.UrlHelper;
import app.tenant3.DomainService;

import com.bytedance.ee.bear.domain.BearUrl;
import com.bytedance.ee.bear.lark.dependency.HomePageFragmentFactory;
import com.ss.android.lark.base.fragment.BaseResponsiveComponentActivity;

import org.koin.java.KoinJavaComponent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The documents' router: the activity each route path opens ({@link #register}), the cards that
 * open them, the activity in the foreground, and the documents open as tabs (by token or URL). A
 * document no interceptor takes opens in the web container page.
 */
public class RouteNavigator {
    /**
     * Concurrent maps, so registration and lookup can come from any thread; they reject null keys,
     * hence the null checks in destinationOf and extrasOf.
     */
    private final Map<String, Class<? extends Activity>> destinations = new ConcurrentHashMap<>();
    private final Map<String, Bundle> destinationExtras = new ConcurrentHashMap<>();
    /**
     * A plain LinkedHashMap, guarded by the synchronized tab methods and kept in the order tabs
     * were added.
     */
    private final Map<String, Object> tabs = new LinkedHashMap<>();
    /**
     * Weak, so the navigator never keeps a finished activity alive; get returns null once the
     * activity is collected.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * Copy-on-write, so route can iterate without locking while addInterceptor inserts.
     */
    private final List<AbstractRoutePriorityInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public RouteNavigator(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed mark the foreground, so a newly created activity counts
                // before it resumes.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the tracked activity clears the reference; destroying an older activity
                // leaves the current one in place.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    /** Routes [path] to the activity [destination]. */
    public void register(String path, Class<? extends Activity> destination) {
        destinations.put(path, destination);
    }

    /** Routes [path] to the activity [destination], which is opened with [extras] too. */
    public void register(String path, Class<? extends Activity> destination, Bundle extras) {
        register(path, destination);
        destinationExtras.put(path, extras);
    }

    /** Adds an interceptor that may take document URLs over before the default route. */
    public synchronized void addInterceptor(AbstractRoutePriorityInterceptor interceptor) {
        // Finds the first interceptor with a lower priority and inserts before it. With priorities
        // 5, 3, 3, a new 3 goes last and a 4 goes second, so equal priorities stay in the order
        // added.
        int index = 0;
        while (index < interceptors.size() && interceptors.get(index).priority() >= interceptor.priority()) {
            index++;
        }
        interceptors.add(index, interceptor);
    }

    /**
     * Offers [url] to the interceptors, highest priority first; when none takes it, the last route
     * opens it in the web container page. True when it was opened.
     */
    public boolean route(Context context, BearUrl url, RouteBean bean) {
        for (AbstractRoutePriorityInterceptor interceptor : interceptors) {
            if (interceptor.intercept(context, url, bean)) {
                return true;
            }
        }
        // With no context given, the foreground activity opens the page.
        return openInWebContainer(context != null ? context : getActivity(), url);
    }

    /** Opens the document link [url] from the activity in front, by the document it names (read through the domain service). */
    public boolean openUrl(String url) {
        // A null or empty link opens nothing.
        if (url == null || url.isEmpty()) {
            return false;
        }
        BearUrl bearUrl = KoinJavaComponent.<DomainService>get(DomainService.class).getBearUrl(url);
        // Keeps the link as given, so the default route opens it rather than a link rebuilt from
        // the token.
        bearUrl.startUrl = url;
        return route(getActivity(), bearUrl, new RouteBean());
    }

    /** The default route: the link [url] was opened with (else the document's own) in the web container page. */
    private boolean openInWebContainer(Context context, BearUrl url) {
        String link = url.startUrl;
        // Without a start link, a link is built from the type and the token; a null type is passed
        // as empty.
        if ((link == null || link.isEmpty()) && url.token != null && !url.token.isEmpty()) {
            link = UrlHelper.getInstance().getUrl(url.type == null ? "" : url.type, url.token);
        }
        if (context == null || link == null || link.isEmpty()) {
            return false;
        }
        Fragment page = KoinJavaComponent.<HomePageFragmentFactory>get(HomePageFragmentFactory.class)
                .createUrlFragment(context, link, true);
        // The factory may give no fragment, and then nothing opens.
        if (page == null) {
            return false;
        }
        // Starts a generic host activity with the fragment's class and arguments; the fragment
        // instance itself is not passed.
        BaseResponsiveComponentActivity.start(context, page.getClass(), page.getArguments());
        return true;
    }

    Class<? extends Activity> destinationOf(String path) {
        return path == null ? null : destinations.get(path);
    }

    Bundle extrasOf(String path) {
        return path == null ? null : destinationExtras.get(path);
    }

    /** The activity in the foreground (created or resumed last and not destroyed), or null. */
    public Activity getActivity() {
        return current.get();
    }

    public PostCard createCardForPath(String path) {
        return new PostCard(this, path, null);
    }

    public PostCard buildCard(String path, RouteBean bean) {
        return new PostCard(this, path, bean);
    }

    /** Opens a tab for the document [token], described by [info]; [replace] replaces the tab already open for it. */
    public synchronized void addTab(String token, Object info, boolean replace) {
        // Without replace, the first info stays for a token that is already open.
        if (replace || !tabs.containsKey(token)) {
            tabs.put(token, info);
        }
    }

    public synchronized boolean containsTab(String token) {
        return token != null && tabs.containsKey(token);
    }

    public synchronized void removeTab(String urlOrToken) {
        if (urlOrToken != null) {
            tabs.remove(urlOrToken);
        }
    }

    /** The wiki node [wikiToken] moved out of its wiki: its tab no longer stands for it. */
    public void notifyWikiMoved(String wikiToken) {
        removeTab(wikiToken);
    }
}
