/*
 * A static wrapper over SystemMessageContext.getService for Java callers; it adds nothing to the
 * lookup.
 */
package com.ss.android.lark.biz.im.api.extension.message.system;

/** Looks up the services that a system message's cell holds. */
public final class SystemMessageContextUtils {
    private SystemMessageContextUtils() {
    }

    public static <T> T getService(SystemMessageContext context, Class<T> clazz) {
        return context.getService(clazz);
    }
}
