/*
 * Collects what a container starts with. A null extras Bundle becomes an empty one, so getExtras
 * never returns null. APIs keep the order they were first added in; adding a name again replaces
 * its type but keeps its place, and getApis returns the live map rather than a copy.
 */
package com.ss.android.lark.openplatform.base.container.api.entity;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** What an open platform container is started with: its extras, its context and the APIs it may call. */
public class OPContainerBundle {
    /** How an API is called: answered (invoke) or only sent (event). */
    public enum API_TYPE {
        INVOKE,
        EVENT
    }

    private final Bundle extras;
    private final Context context;
    private final Map<String, API_TYPE> apis = new LinkedHashMap<>();

    public OPContainerBundle(Bundle extras, Context context) {
        this.extras = extras == null ? new Bundle() : extras;
        this.context = context;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Context getContext() {
        return context;
    }

    public void addApi(String name, API_TYPE type) {
        apis.put(name, type);
    }

    public Map<String, API_TYPE> getApis() {
        return apis;
    }
}
