/*
 * Resolves the class with Class.forName and lets ActionTarget choose and run the static overload.
 */
package reflection;

import reflect.util.ActionTarget;

/**
 * Calls a static method of a class named by a string; a class or method that can't be reached,
 * or a call that throws, gives null.
 */
public class MethodInvoker {

    public static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            return ActionTarget.invokeStaticMethod(Class.forName(className), methodName, args);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
