// Stand-in for the RTC engine SDK's reflection helper: calls a method by name and parameter types
// on an object (searching its class and superclasses) and wraps the result.
package com.ss.android.vc.irtc.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflect {
    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    public Reflect call(String name, Class<?>[] types, Object... args) {
        Class<?>[] parameterTypes = types == null ? new Class<?>[0] : types;
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return new Reflect(method.invoke(object, args));
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getTargetException());
            }
        }
        throw new IllegalStateException(new NoSuchMethodException(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
