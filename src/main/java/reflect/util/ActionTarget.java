/*
 * Candidates are the static methods of that name, declared on the class or any superclass, whose
 * parameter types TypeMatcher accepts for the argument classes. TypeMatcher then ranks them, and
 * the winner is made accessible and invoked with no receiver.
 */
package reflect.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls a static method by name, choosing among the class's (and its superclasses') methods of
 * that name the one whose parameters the arguments fit most closely, with boxing and widening.
 */
public class ActionTarget {

    public static Object invokeStaticMethod(Class<?> cls, String methodName, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        args = ArgUtils.nonEmptyArgs(args);
        Class<?>[] argClasses = ArgUtils.toClasses(args);
        Method best = null;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.getName().equals(methodName) || !Modifier.isStatic(method.getModifiers())
                        || !TypeMatcher.isApplicable(argClasses, method.getParameterTypes(), true)) {
                    continue;
                }
                // Only a strictly better score replaces the current best. On a tie, the method
                // found first is kept, so a subclass's method wins over a superclass's.
                if (best == null || TypeMatcher.compareScores(method.getParameterTypes(), best.getParameterTypes(), argClasses) < 0) {
                    best = method;
                }
            }
        }
        if (best == null) {
            throw new NoSuchMethodException(cls.getName() + "." + methodName);
        }
        best.setAccessible(true);
        return best.invoke(null, args);
    }
}
