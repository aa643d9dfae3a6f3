// Stand-in for the maker's service registry (news common service manager): looks services up
// among those the program registers in Koin at the start.
package com.bytedance.news.common.service.manager;

import org.koin.java.KoinJavaComponent;

public final class ServiceManager {
    private ServiceManager() {
    }

    /** The registered implementation of the service, or null when none is. */
    public static <T> T getService(Class<T> clazz) {
        return KoinJavaComponent.getOrNull(clazz);
    }
}
