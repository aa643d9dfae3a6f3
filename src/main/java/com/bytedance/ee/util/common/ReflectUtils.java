/*
 * A single stateless mapping from primitive classes to their boxed wrapper classes.
 */
package com.bytedance.ee.util.common;

/** Reflection helpers. */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    /** The wrapper class of a primitive type (int gives Integer); other classes as they are. */
    public static Class<?> toWrapperClass(Class<?> clazz) {
        // Null and all non-primitive classes, arrays of primitives included, pass through
        // unchanged.
        if (clazz == null || !clazz.isPrimitive()) return clazz;
        if (clazz == int.class) return Integer.class;
        if (clazz == long.class) return Long.class;
        if (clazz == boolean.class) return Boolean.class;
        if (clazz == double.class) return Double.class;
        if (clazz == float.class) return Float.class;
        if (clazz == short.class) return Short.class;
        if (clazz == byte.class) return Byte.class;
        if (clazz == char.class) return Character.class;
        // After the eight checks above, void is the only primitive left, so it maps to Void.
        return Void.class;
    }
}
