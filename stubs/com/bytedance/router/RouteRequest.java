// Stand-in for the router SDK's route request: the URL being routed (which a redirect may change)
// and the URL it started from, its query params and the extras it carries.
package com.bytedance.router;

import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class RouteRequest {
    private final String originalUrl;
    private String url;
    private final Bundle extras = new Bundle();

    private RouteRequest(String url) {
        this.originalUrl = url;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getUri() {
        return Uri.parse(url);
    }

    /** The URL's query params, by name (the first value of each). */
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        Uri uri = getUri();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    /** The extras the route was asked with, handed on to the screen it opens. */
    public Bundle getExtras() {
        return extras;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public static class Builder {
        private final String url;

        public Builder(String url) {
            this.url = url;
        }

        public RouteRequest build() {
            return new RouteRequest(url);
        }
    }
}
