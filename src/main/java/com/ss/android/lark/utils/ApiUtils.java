/*
 * A static lookup in Koin's global container; callers must handle null when no definition is
 * registered for the class.
 */
package com.ss.android.lark.utils;

import org.koin.java.KoinJavaComponent;

/** Finds the implementation registered at the start for an API interface. */
public final class ApiUtils {

    private ApiUtils() {
    }

    /** The implementation registered for the API, or null where none is. */
    public static <T> T getApi(Class<T> api) {
        return KoinJavaComponent.getOrNull(api);
    }
}
