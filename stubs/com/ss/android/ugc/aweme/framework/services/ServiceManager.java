// Stand-in for the host framework's service registry (com.ss.android.ugc.aweme.framework.services):
// looks services up among those the program registers in Koin at the start.
package com.ss.android.ugc.aweme.framework.services;

import org.koin.java.KoinJavaComponent;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager get() {
        return INSTANCE;
    }

    /** The registered implementation of the service, or null when none is. */
    public <T> T getService(Class<T> clazz) {
        return KoinJavaComponent.getOrNull(clazz);
    }
}
