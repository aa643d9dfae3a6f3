/*
 * Reads an Android system property by reflectively calling the static get(String) of
 * android.os.SystemProperties, which is looked up once when the class loads. getSystemProperty
 * routes that call through invokeReflective, so the hook chain can supply the value before a
 * direct invoke is tried. The raw value is trimmed, blank or failed reads become null, and null is
 * replaced by the caller's default.
 */
package sysprop;

import android.text.TextUtils;

import api.hook.HookChain;
import api.hook.HookContext;
import api.hook.HookResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyReader {
    /**
     * Stays null when the class or its get method cannot be found, in which case every lookup
     * returns the caller's default.
     */
    private static final Method systemPropertiesGet = findGetMethod(loadClass2("android.os.SystemProperties"));

    private static Class<?> loadClass2(String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException firstTry) {
            try {
                // Second attempt goes through the system class loader when Class.forName fails.
                return ClassLoader.getSystemClassLoader().loadClass(str);
            } catch (ClassNotFoundException secondTry) {
                return null;
            }
        }
    }

    private static Method findGetMethod(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        try {
            return cls.getMethod("get", String.class);
        } catch (Exception exception) {
            return null;
        }
    }

    // The hook chain may answer the call; otherwise the method is invoked directly
    private static Object invokeReflective(Method method, Object obj, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        HookResult result = new HookChain().intercept(110000, "java/lang/reflect/Method", "invoke",
                method, new Object[]{obj, objArr}, "java.lang.Object",
                new HookContext(true, "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;", ""));
        // Only a successful hook result short-circuits; otherwise the real method runs.
        if (result.isSuccess()) {
            return result.getValue();
        }
        return method.invoke(obj, objArr);
    }

    private static String trimValue(String str) {
        return str == null ? null : str.trim();
    }

    private static String emptyToNull(String str) {
        String trimValue = trimValue(str);
        return TextUtils.isEmpty(trimValue) ? null : trimValue;
    }

    private static String defaultIfNull(String str, String str2) {
        return str == null ? str2 : str;
    }


    public static String getSystemProperty(String str, String str2) {
        String str3;
        if (systemPropertiesGet != null) {
            try {
                // The receiver is null because SystemProperties.get is static.
                str3 = (String) invokeReflective(systemPropertiesGet, null, new Object[]{str});
            } catch (Exception unused) {
                str3 = null;
            }
        } else {
            str3 = null;
        }
        // For example, " 1 " becomes "1", while "   " or a thrown exception yields str2.
        return defaultIfNull(emptyToNull(str3), str2);
    }
}
