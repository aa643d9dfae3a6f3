/*
 * Rewrites a request's URL by looking up its route key in a from-to map that callers fill through
 * addRoute or setRouteMap. Writes to the map go through a private lock, while redirect and
 * getRoute read the field without taking it.
 */
package router2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.router.RouteRequest;

import java.util.HashMap;
import java.util.Map;

import routerutil.RouterLogger;
import routerutil.RouterUrlUtils;

public class RouteRedirectHandler implements RouteHandler {
    private Map<String, String> routeMap;
    private Object lock = new Object();

    @Override
    public boolean handle(Context context, RouteRequest request) {
        // Both URLs are logged. The request built below is not kept, and handle returns false on
        // every path.
        RouterLogger.log("" + request.getUrl());
        RouterLogger.log("" + request.getOriginalUrl());

        new RouteRequest.Builder(request.getOriginalUrl()).build();
        return false;
    }

    @Override
    public boolean redirect(RouteRequest request) {
        String origin = request.getUrl();
        if (TextUtils.isEmpty(origin)) {
            return false;
        }
        // The URL is turned into a route key before lookup, so map keys must already be in that
        // key form to match.
        origin = RouterUrlUtils.toRouteKey(origin);
        if (TextUtils.isEmpty(origin)) {
            return false;
        }

        // 避免多线程或者异步下的null回调
        final Map<String, String> map = routeMap;
        if (map == null || map.size() == 0) {
            return false;
        }
        // A missing key or an empty target leaves the request's URL unchanged and returns false.
        // Only a non-empty target replaces it and returns true.
        origin = map.get(origin);
        if (!TextUtils.isEmpty(origin)) {
            request.setUrl(origin);
            return true;
        }
        return false;
    }

    public void addRoute(String from, String to) {
        synchronized (lock) {
            // The map is created lazily, on the first addRoute, when no map has been set.
            if (routeMap == null) {
                routeMap = new HashMap<>();
            }
            routeMap.put(from, to);
        }
    }

    public String getRoute(String from) {
        if (routeMap == null) {
            return null;
        }
        return routeMap.get(from);
    }

    public void setRouteMap(Map<String, String> routeMap) {
        synchronized (lock) {
            // A null argument installs a new empty map. A non-null map is stored by reference, so
            // the caller's later changes to it show up in lookups.
            if (routeMap == null) {
                this.routeMap = new HashMap<>();
            } else {
                this.routeMap = routeMap;
            }
        }
    }
}
