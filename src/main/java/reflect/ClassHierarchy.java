package reflect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

class ClassHierarchy {
    private static Object[] EMPTY_ARGS = new Object[0];
    static Class<?>[] EMPTY_CLASSES = new Class[0];

    private static void collectInterfaces(Class<?> type, HashSet<Class<?>> interfacesFound) {
        while (type != null) {
            Class<?>[] interfaces = type.getInterfaces();

            for (Class<?> iface : interfaces) {
                if (interfacesFound.add(iface)) {
                    collectInterfaces(iface, interfacesFound);
                }
            }

            // Move to superclass
            type = type.getSuperclass();
        }
    }

    /**
     * Gets a List of all interfaces implemented by the given
     * class and its superclasses.
     * <p>
     * <p>The order is determined by looking through each interface in turn as
     * declared in the source file and following its hierarchy up. Then each
     * superclass is considered in the same way. Later duplicates are ignored,
     * so the order is maintained.</p>
     *
     * @param cls the class to look up, may be {@code null}
     * @return the {@code List} of interfaces in order,
     * {@code null} if null input
     */
    static List<Class<?>> getAllInterfaces(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        LinkedHashSet<Class<?>> interfacesFound = new LinkedHashSet<>();
        collectInterfaces(cls, interfacesFound);

        return new ArrayList<>(interfacesFound);
    }
}
