// Stand-in for the router SDK's route request: the URL being routed (which a redirect may change)
// and the URL it started from.
package com.bytedance.router;

public class RouteRequest {
    private final String originalUrl;
    private String url;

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
