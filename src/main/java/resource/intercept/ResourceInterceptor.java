/*
 * Defines what an interceptor must do: decide whether to take over a request, rank itself by
 * priority, report cache entries, and deliver either a response or an error through callbacks. A
 * do-nothing default is provided.
 */
package resource.intercept;

import com.bytedance.pia.core.api.resource.LoadFrom;

import callback.PiaCallback;

import java.util.Map;

public interface ResourceInterceptor {
    /**
     * Declines every request and reports priority -1. Its queryCache and intercept never invoke
     * the callbacks they receive.
     */
    ResourceInterceptor NO_OP = new ResourceInterceptor() {
        @Override
        public boolean shouldIntercept(String url, ResourceRequest request) {
            return false;
        }

        @Override
        public int getPriority(String url, Map<String, ?> options) {
            return -1;
        }

        @Override
        public void queryCache(PiaCallback<CacheEntry> callback) {
        }

        @Override
        public void intercept(LoadFrom loadFrom, ResourceRequest request, PiaCallback<ResourceResponse> responseCallback, PiaCallback<Throwable> errorCallback) {
        }
    };


    /**
     * Immutable record of one cached item's key, last-modified value and size. It is the value
     * type delivered to queryCache callbacks.
     */
    class CacheEntry {

        private final String key;
        private final long lastModified;
        private final long size;

        public CacheEntry(String key, long lastModified, long size) {
            this.key = key;
            this.lastModified = lastModified;
            this.size = size;
        }

        public long getSize() {
            return size;
        }

        public long getLastModified() {
            return lastModified;
        }

        public String getKey() {
            return key;
        }
    }

    boolean shouldIntercept(String url, ResourceRequest request);

    int getPriority(String url, Map<String, ?> options);

    void queryCache(PiaCallback<CacheEntry> callback);

    /**
     * Results come back only through responseCallback or errorCallback, never as a return value.
     */
    void intercept(LoadFrom loadFrom, ResourceRequest request, PiaCallback<ResourceResponse> responseCallback, PiaCallback<Throwable> errorCallback);
}
