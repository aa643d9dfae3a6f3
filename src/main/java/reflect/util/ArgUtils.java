/*
 * Small helpers for reflective calls: comparing argument arrays by length, turning null into an
 * empty array, and mapping argument objects to their runtime classes.
 */
package reflect.util;

class ArgUtils {
    static final Class<?>[] EMPTY_CLASSES = new Class[0];
    static final Object[] EMPTY_ARGS = new Object[0];

    static boolean argsMatch(Object[] argTypes1, Object[] argTypes2) {
        // Null counts as length zero. So null against {} matches, null against {x} fails, and
        // {a,b} against {c} fails. Only lengths are compared.
        if (argTypes1 == null && (argTypes2 != null && argTypes2.length > 0) ||
                (argTypes2 == null && (argTypes1 != null && argTypes1.length > 0)) ||
                argTypes1 != null && argTypes2 != null && argTypes1.length != argTypes2.length) {
            return false;
        }
        return true;
    }

    static Object[] nonEmptyArgs(Object[] args) {
        if (args == null || args.length <= 0) {//null 或空参数统一返回空数组
            return EMPTY_ARGS;
        }
        return args;
    }

    static Class<?>[] toClasses(Object... args) {
        if (args == null) {  //如果没有参数的话
            return null;
        }
        if (args.length == 0) {  //参数为空数组
            return EMPTY_CLASSES;
        }
        Class<?>[] clazzes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // A null argument leaves a null slot, since its type is unknown.
            clazzes[i] = arg == null ? null : arg.getClass();
        }//将参数对象转换成对应的 Class
        return clazzes;
    }
}
