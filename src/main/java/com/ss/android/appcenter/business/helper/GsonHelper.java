// The workplace app center's shared Gson (the one instance its caches and
// answers are read and written with).
package com.ss.android.appcenter.business.helper;

import com.google.gson.Gson;

public final class GsonHelper {
    /**
     * A single Gson with default settings, shared by every caller.
     */
    public static final Gson gson = new Gson();

    private GsonHelper() {
    }

    public static String toJson(Object value) {
        // Uses the shared instance, so output follows Gson's defaults, which leave null fields
        // out.
        return gson.toJson(value);
    }
}
