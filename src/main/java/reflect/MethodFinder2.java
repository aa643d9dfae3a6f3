package reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class MethodFinder2 {
    private static final Map<String, Method> methodCache = new HashMap<>();

    private static Method toAccessibleMethod(final Method method) {
        if (!PrimitiveTypes.isPublicMember(method)) {
            return null;
        }
        final Class<?> cls = method.getDeclaringClass();
        if (Modifier.isPublic(cls.getModifiers())) {
            return method;
        }
        final String methodName = method.getName();
        final Class<?>[] parameterTypes = method.getParameterTypes();

        // Check the implemented interfaces and subinterfaces
        Method result = findInterfaceMethod(cls, methodName, parameterTypes);
        if (result == null) {
            result = findSuperMethod(cls, methodName, parameterTypes);
        }
        return result;
    }

    private static Method findInterfaceMethod(Class<?> cls, final String methodName,
                                              final Class<?>... parameterTypes) {
        while (cls != null) {
            final Class<?>[] interfaces = cls.getInterfaces();
            for (int i = 0, size = interfaces.length; i < size; i++) {
                // only public interfaces are searched
                if (Modifier.isPublic(interfaces[i].getModifiers())) {
                    try {
                        return interfaces[i].getDeclaredMethod(methodName, parameterTypes);
                    } catch (final Throwable throwable) {
                        // not declared here, look in the interfaces it extends
                        final Method method = findInterfaceMethod(interfaces[i], methodName, parameterTypes);
                        if (method != null) {
                            return method;
                        }
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    private static Method findSuperMethod(Class<?> cls, final String methodName,
                                          final Class<?>... parameterTypes) {
        Class<?> superClass = cls.getSuperclass();
        while ((superClass != null)) {
            if (Modifier.isPublic(superClass.getModifiers())) {
                try {
                    return superClass.getMethod(methodName, parameterTypes);
                } catch (final Throwable throwable) {
                    return null;
                }
            }

            cls = superClass;
            superClass = cls.getSuperclass();
        }

        return null;
    }

    private static String methodKey(final Class<?> cls, final String methodName,
                                    final Class<?>... parameterTypes) {
        StringBuilder builder = new StringBuilder();
        builder.append(cls.toString());
        builder.append("#");
        builder.append(methodName);
        if (parameterTypes != null && parameterTypes.length > 0) {
            for (Class<?> parameterType : parameterTypes) {
                builder.append(parameterType.toString());
                builder.append("#");
            }
        } else {
            builder.append(Void.class.toString());
        }
        return builder.toString();
    }


    /**
     * Looks up a public method with the given name and exact parameter types and returns a
     * version of it that is reachable through a public class or interface.
     *
     * <p>
     * Lookups are cached by class, name and parameter types.
     * </p>
     *
     * @param cls            the non-null class to search
     * @param methodName     the method name to search for
     * @param parameterTypes the parameter types of the method
     * @return the method of the given name and parameters or null if no accessible version is found
     * @throws NoSuchMethodException if the class has no such public method
     */
    public static Method findMethod(final Class<?> cls,
                                    final String methodName, final Class<?>... parameterTypes) throws NoSuchMethodException {
        String key = methodKey(cls, methodName, parameterTypes);
        Method method;
        synchronized (methodCache) {
            method = methodCache.get(key);
        }
        if (method != null) {
            // cached methods are made accessible before they are handed out
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        }

        method = toAccessibleMethod(cls.getMethod(methodName, parameterTypes));
        synchronized (methodCache) {
            if (method != null) {
                methodCache.put(key, method);
            }
        }
        return method;
    }
}
