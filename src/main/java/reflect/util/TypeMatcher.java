package reflect.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Scores how closely argument classes fit parameter classes, and checks assignability with
 * optional boxing and primitive widening.
 */
class TypeMatcher {

    /**
     * Order is the ladder walked by getPrimitiveDistance. boolean is left out, so it never climbs.
     */
    private static final Class<?>[] PRIMITIVE_TYPES =
            new Class<?>[]{byte.class, short.class, char.class, int.class, long.class, float.class,
                    double.class};

    private final static Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER = new HashMap<>();
    private final static Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE = new HashMap<>();

    static {
        PRIMITIVE_TO_WRAPPER.put(boolean.class, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(byte.class, Byte.class);
        PRIMITIVE_TO_WRAPPER.put(char.class, Character.class);
        PRIMITIVE_TO_WRAPPER.put(short.class, Short.class);
        PRIMITIVE_TO_WRAPPER.put(int.class, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(long.class, Long.class);
        PRIMITIVE_TO_WRAPPER.put(float.class, Float.class);
        PRIMITIVE_TO_WRAPPER.put(double.class, Double.class);
        // void maps to itself so the loop below keeps it out of WRAPPER_TO_PRIMITIVE.
        PRIMITIVE_TO_WRAPPER.put(void.class, void.class);

        for (Class<?> primitive : PRIMITIVE_TO_WRAPPER.keySet()) {
            Class<?> wrapper = PRIMITIVE_TO_WRAPPER.get(primitive);
            if (!primitive.equals(wrapper)) {
                WRAPPER_TO_PRIMITIVE.put(wrapper, primitive);
            }
        }
    }

    /**
     * Compares the relative score of two Constructors for closeness to the given argument parameters.
     */
    static int compareScores(Class<?>[] left, Class<?>[] right, Class<?>[] actual) {
        // Negative means left fits actual more closely. Both left and right must be at least as
        // long as actual.
        final float scoreA = getTotalDistance(actual, left);//距离越小越匹配
        final float scoreB = getTotalDistance(actual, right);
        return scoreA < scoreB ? -1 : scoreB < scoreA ? 1 : 0;
    }

    /**
     * Calculates the total distance between the actual class and a given target class.
     */
    private static float getClassDistance(Class<?> cls, Class<?> preferredClass) {
        if (preferredClass.isPrimitive()) {
            return getPrimitiveDistance(cls, preferredClass);
        }

        float distance = 0.0f;
        Class<?> actualClass = cls;
        // 沿父类链向上查找,直到与目标Class相同
        while (actualClass != null && !preferredClass.equals(actualClass)) {
            if (preferredClass.isInterface() && isAssignable(actualClass, preferredClass)) {
                distance += 0.25f;
                break;
            }
            distance++;
            actualClass = actualClass.getSuperclass();
        }
        // Walking past Object without a match adds 1.5. Example: Integer to String costs 3 + 1.5 =
        // 4.5.
        if (actualClass == null) {  //超类没找到
            distance += 1.5f;
        }
        return distance;
    }

    /**
     * Get the distance of a primitive to a wrapper class or widening
     */
    private static float getPrimitiveDistance(Class<?> actualPrimitive, Class<?> preferredPrimitive) {
        float distance = 0.0f;
        // A wrapper costs 0.1 for unboxing. Example: Integer to int gives 0.1.
        if (!actualPrimitive.isPrimitive()) {
            actualPrimitive = toPrimitiveType(actualPrimitive);
            distance += 0.1f;
        }

        // Each rung climbed on PRIMITIVE_TYPES adds 0.1. Example: int to long gives 0.1, int to
        // double 0.3.
        for (int i = 0; actualPrimitive != preferredPrimitive && i < PRIMITIVE_TYPES.length; i++) {
            if (actualPrimitive == PRIMITIVE_TYPES[i]) {
                distance += 0.10f;
                if (i < PRIMITIVE_TYPES.length - 1) {
                    actualPrimitive = PRIMITIVE_TYPES[i + 1];
                }
            }
        }
        return distance;
    }

    /**
     * Get the total distance for two Class []
     */
    private static float getTotalDistance(Class<?>[] actualClasses, Class<?>[] preferredClasses) {
        float totalDistance = 0.0f;
        // Indexes preferredClasses by the length of actualClasses, so a shorter preferredClasses
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < actualClasses.length; i++) {
            totalDistance += getClassDistance(actualClasses[i], preferredClasses[i]);
        }
        return totalDistance;
    }

    static boolean isPublicMember(Member member) {
        // Synthetic members are excluded even when public.
        return member != null && Modifier.isPublic(member.getModifiers())// 【公共】的当前变量  member
                && !member.isSynthetic();
    }

    /**
     * Returns whether a {@code Class} object can be assigned to a variable of the
     * specified type, allowing boxing and unboxing.
     *
     * @param subClass the Class to assign
     * @param superClass the Class to assign to
     * @return true if the Class is assignable
     */
    static boolean isAssignable(Class<?> subClass, Class<?> superClass) {
        return isAssignableWithBoxing(subClass, superClass, true);
    }

    /**
     * Returns whether a {@code Class} object can be assigned to a variable of the
     * specified type.
     *
     * @param subClass the Class to assign
     * @param superClass the Class to assign to
     * @param withBoxing whether boxing and unboxing are applied
     * @return true if the Class is assignable
     */
    static boolean isAssignableWithBoxing(Class<?> subClass, Class<?> superClass, boolean withBoxing) {
        if (superClass == null) {
            return false;
        }
        // A null subClass stands for a null value: it fits any reference type but no primitive.
        if (subClass == null) {
            return !superClass.isPrimitive();
        }
        // adjust a primitive type by a wrapper type
        if (withBoxing) {
            // Examples with boxing: int to Number becomes Integer to Number, true. Integer to long
            // becomes int to long, true by widening.
            if (subClass.isPrimitive() && !superClass.isPrimitive()) {
                subClass = unboxedType(subClass);// 转换为包装类型
                if (subClass == null) {
                    return false;
                }
            }
            if (superClass.isPrimitive() && !subClass.isPrimitive()) {
                // A class with no primitive, such as String, fails here.
                subClass = toPrimitiveType(subClass);
                if (subClass == null) {
                    return false;
                }
            }
        }
        if (subClass.equals(superClass)) {
            return true;
        }
        if (subClass.isPrimitive()) {//char byte
            return isPrimitiveWidening(subClass, superClass);
        }
        return superClass.isAssignableFrom(subClass);
    }

    static boolean isApplicable(Class<?>[] methodArgClasses, Class<?>[] callArgs, boolean withBoxing) {
        // After the length check, null lists become empty arrays so the loop can index both.
        if (!ArgUtils.argsMatch(methodArgClasses, callArgs)) {
            return false;
        }

        if (methodArgClasses == null) {
            methodArgClasses = ArgUtils.EMPTY_CLASSES;
        }
        if (callArgs == null) {
            callArgs = ArgUtils.EMPTY_CLASSES;
        }
        for (int i = 0; i < methodArgClasses.length; i++) {
            if (!isAssignableWithBoxing(methodArgClasses[i], callArgs[i], withBoxing)) {
                return false;
            }
        }
        return true;
    }

    // 判断基本类型之间是否可以拓宽转换
    private static boolean isPrimitiveWidening(Class<?> fromType, Class<?> toType) {
        // Follows the Java widening rules. byte also widens to short, char and short start at int,
        // and boolean and double widen to nothing.
        if (!toType.isPrimitive()) {
            return false;
        }
        if (int.class.equals(fromType)) {
            return long.class.equals(toType)
                    || float.class.equals(toType)
                    || double.class.equals(toType);
        }
        if (long.class.equals(fromType)) {
            return float.class.equals(toType)
                    || double.class.equals(toType);
        }
        if (boolean.class.equals(fromType)) {
            return false;
        }
        if (double.class.equals(fromType)) {
            return false;
        }
        if (float.class.equals(fromType)) {
            return double.class.equals(toType);
        }
        boolean isWide =
                int.class.equals(toType)
                        || long.class.equals(toType)
                        || float.class.equals(toType)
                        || double.class.equals(toType);
        if (char.class.equals(fromType)) {
            return isWide;
        }
        if (short.class.equals(fromType)) {
            return isWide;
        }
        if (byte.class.equals(fromType)) {
            return short.class.equals(toType)
                    || isWide;
        }
        return false;
    }

    private static boolean isPackagePrivate(int modifiers) {
        return !(Modifier.isPublic(modifiers)
                || Modifier.isProtected(modifiers)
                || Modifier.isPrivate(modifiers));
    }

    static Class<?> unboxedType(Class<?> type) {
        // A primitive maps to its wrapper, e.g. int to Integer, and void stays void. Any other
        // type, null included, is returned as is.
        if (type != null && type.isPrimitive()) {
            return PRIMITIVE_TO_WRAPPER.get(type);
        }
        return type;
    }

    /**
     * Tries to make an accessible object accessible.
     * Only a public member declared in a package-private class gets setAccessible(true).
     */
    static boolean makeAccessible(AccessibleObject object) {
        // Returns false when already accessible, so true means this call changed it.
        if (object == null || object.isAccessible()) {
            return false;
        }

        Member member = (Member) object;
        // Only a public member of a package-private class is opened; private and protected members
        // are left as they are.
        if (!object.isAccessible()
                && Modifier.isPublic(member.getModifiers()) //成员方法是否公共
                && isPackagePrivate(member.getDeclaringClass().getModifiers())) {
            try {
                object.setAccessible(true);

                return true;
            } catch (Exception e) { // NOPMD
                return false;
            }
        }
        return false;
    }

    /**
     * Get primitiveType from wrapperType
     */
    static Class<?> toPrimitiveType(Class<?> wrapperType) {
        // Null for any class that is not one of the eight wrappers, e.g. String.
        return WRAPPER_TO_PRIMITIVE.get(wrapperType);
    }
}
