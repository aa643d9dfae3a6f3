/*
 * Adds an in-memory cache on top of ReaderStrategy: a hit returns at once, while a miss reads
 * through the strategy and stores only non-null results.
 */
package torleria;

import android.content.Context;

import reader.StringResourceReader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 带内存缓存的安全资源读取器。
 *
 * 实现{@code StringResourceReader}，通过{@link ReaderStrategy}读取资源，
 * 读取到的非空值缓存在内存中。
 */
class SecurityResourcesReader implements StringResourceReader {
    /**
     * A concurrent map lets several threads share the cache, and it cannot hold nulls, so misses
     * are never cached.
     */
    private final Map<String, String> cache = new ConcurrentHashMap<>();
    private final ReaderStrategy reader;

    SecurityResourcesReader(Context context, String fileName) {
        reader = new ReaderStrategy(context, fileName);
    }


    @Override
    public String getString(String key, String defaultValue) {
        // 首先尝试缓存。
        String cachedValue = cache.get(key);
        if (cachedValue != null) {
            return cachedValue;
        }

        // The default goes to the reader too, so a non-null result equal to the default is still
        // cached for this key.
        String value = reader.readString(key, defaultValue);
        // 如果它返回null，则不更新缓存，直接返回defaultValue
        if (value == null) {
            return defaultValue;
        }

        // 内存中的缓存。
        cache.put(key, value);

        return value;
    }


    @Override
    public String toString() {
        return "SecurityResourcesReader{"
                + "mKey="
                + ", encrypt="
                + true + '}';
    }
}
