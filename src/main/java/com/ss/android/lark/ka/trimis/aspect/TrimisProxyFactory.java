/*
 * Builds a JDK dynamic proxy over a service interface. Its handler logs each call with the
 * interface, method, channel and type, then forwards the call to the wrapped instance.
 */
package com.ss.android.lark.ka.trimis.aspect;

import com.ss.android.lark.ka.alchemy.ComponentType;
import com.ss.android.lark.log.Log;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Wraps a channel's service so that each call on it is logged with its channel; the calls go on
 * to the service unchanged. A service that is not seen through an interface is handed out as it is.
 */
public final class TrimisProxyFactory {
    private static final String TAG = "TrimisProxy";

    private TrimisProxyFactory() {
    }

    /** Typed not-null for the loaders that make instances; a null service is handed back as null. */
    @NotNull
    public static <T> T createProxy(T service, Class<T> clazz, String channel, ComponentType type) {
        // A null service, a class that is not an interface, or a service that is already a proxy
        // comes back unchanged, so wrapping twice never stacks two proxies.
        if (service == null || !clazz.isInterface() || Proxy.isProxyClass(service.getClass())) {
            return service;
        }
        Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz},
                (self, method, args) -> {
                    // The proxy answers only toString itself; equals and hashCode are still logged
                    // and forwarded to the service.
                    if (method.getDeclaringClass() == Object.class && method.getName().equals("toString")) {
                        return "Trimis[" + channel + ", " + type + "](" + service + ")";
                    }
                    Log.d(TAG, clazz.getSimpleName() + "." + method.getName() + ", channel: " + channel
                            + ", type: " + type);
                    try {
                        return method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        // The service's own exception is rethrown instead of the reflective
                        // wrapper, so callers see exactly what the service threw.
                        throw e.getTargetException();
                    }
                });
        return clazz.cast(proxy);
    }
}
