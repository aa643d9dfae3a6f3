/*
 * Finds a field by name on a class or any of its superclasses, makes it accessible, and caches it
 * under a class-plus-name key. The get and set helpers look the field up on the instance's runtime
 * class and then read or write it.
 */
package reflect.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class FieldUtils {

    private static final Map<String, Field> fieldCache = new HashMap<>();

    /**
     * Returns the field specified by the given class+fieldName.
     */
    public static Field findField(Class<?> clazz, String fieldName) {
        // 1.生成对应的key
        // 2.内存(map)中根据key取出值
        // 3.1 如果存在的话,直接返回
        // 3.2 没找到,让其去寻找父类的Field
        // 4.找不到,返回为空
        String key = buildCacheKey(clazz, fieldName);
        Field field;
        // The lock covers only get and put, not the search, so two threads may both search and
        // store the same field.
        synchronized (fieldCache) {// get 的锁  field 的缓存池
            field = fieldCache.get(key);                   //fieldCache//map容器
        }
        if (field != null) {//如果找到了,给与其返回字段
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        } else {
            // 从当前类或父类中获取Field
            while (clazz != null) {
                try {
                    field = clazz.getDeclaredField(fieldName);//得到字段
                    if (!field.isAccessible()) {//是否可访问到这个字段
                        field.setAccessible(true);//使其可访问
                    }
                    synchronized (fieldCache) {
                        fieldCache.put(key, field);
                    }
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // Object's superclass is null, which ends the loop. A name found nowhere
                    // returns null and is not cached, so every miss repeats the full walk.
                    clazz = clazz.getSuperclass();//寻找超类的Field
                }
            }
        }
        return null;
    }

    /**
     * Build the cache key with the class and the fieldName
     */
    private static String buildCacheKey(Class<?> clazz, String fieldName) {
        // Class.toString adds a kind prefix, so looking up mH on ActivityThread gives the key
        // "class android.app.ActivityThread#mH".
        return clazz.toString() + "#" + fieldName;
    }

    /**
     * Get Object's field value
     */
    public static Object getFieldValue(Object instance, String fieldName) throws IllegalAccessException {
        // A null instance throws NullPointerException. A missing field returns null, which looks
        // the same as a field holding null.
        Field field = findField(instance.getClass(), fieldName);
        if (field != null) {
            return readField(field, instance);
        }
        return null;
    }

    /**
     * Read the field's value
     */
    public static Object readField(Field field, Object instance) throws IllegalAccessException {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(instance);
    }

    /**
     * Set Object's field value
     */
    public static void setFieldValue(Object instance, String fieldName, Object value)
            throws IllegalAccessException {
        Field field = findField(instance.getClass(), fieldName);
        // A missing field is skipped silently; nothing is written and nothing is thrown.
        if (field != null) {
            writeField(field, instance, value);
        }
    }

    /**
     * Write the field's value
     */
    public static void writeField(Field field, Object instance, Object value) throws IllegalAccessException {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        field.set(instance, value);
    }
}
