/*
 * Looks up the resource interceptor registered on an engine object, returning the shared no-op
 * interceptor when the object is not a ComponentProvider or has none registered.
 */
package resource.intercept;

import engine.ComponentProvider;

public final    class InterceptorProvider {
    private static final ResourceInterceptor DEFAULT_INTERCEPTOR = ResourceInterceptor.NO_OP;

    public static ResourceInterceptor getInterceptor(Object iPiaEngine) {
        ResourceInterceptor interceptor;
        // Any other argument, including null, fails the instanceof test and takes the null branch.
        if (iPiaEngine instanceof ComponentProvider) {
            interceptor = ((ComponentProvider) iPiaEngine).get(ResourceInterceptor.class);
        } else {
            interceptor = null;
        }
        // Falls back to the no-op interceptor when none is registered
        return interceptor == null ? DEFAULT_INTERCEPTOR : interceptor;
    }
}
