/*
 * Builds lookup tables between primitive classes and their wrapper classes once, when the class
 * loads, and tests whether a reflective member is public and not synthetic.
 */
package reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

class PrimitiveTypes {
    private static Class<?>[] PRIMITIVE_TYPES = {
            byte.class, short.class, char.class, int.class,
            long.class, float.class, double.class
    };

    private static Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE = new HashMap<>();
    private static Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER = new HashMap<>();

    static {
        PRIMITIVE_TO_WRAPPER.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(Byte.TYPE, Byte.class);
        PRIMITIVE_TO_WRAPPER.put(Character.TYPE, Character.class);
        PRIMITIVE_TO_WRAPPER.put(Short.TYPE, Short.class);
        PRIMITIVE_TO_WRAPPER.put(Integer.TYPE, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(Long.TYPE, Long.class);
        PRIMITIVE_TO_WRAPPER.put(Double.TYPE, Double.class);
        PRIMITIVE_TO_WRAPPER.put(Float.TYPE, Float.class);
        // Void maps to itself, so the reverse loop below leaves it out of WRAPPER_TO_PRIMITIVE.
        PRIMITIVE_TO_WRAPPER.put(Void.TYPE, Void.TYPE);

        for (Class<?> key : PRIMITIVE_TO_WRAPPER.keySet()) {
            Class<?> value = PRIMITIVE_TO_WRAPPER.get(key);
            // Each pair is inverted. For example, int to Integer becomes Integer to int. Void
            // fails the equals check, so the reverse map ends up with eight entries.
            if (value != null && !key.equals(value)) {
                WRAPPER_TO_PRIMITIVE.put(value, key);
            }
        }
    }

    static boolean isPublicMember(final Member m) {
        // A null member gives false before getModifiers is reached, and a public synthetic member
        // is still rejected.
        return m != null && Modifier.isPublic(m.getModifiers()) && !m.isSynthetic();
    }
}
