/*
 * Base for parsers that pull an integer version from a cached JSON response: getVersion skips
 * empty entries and hands content to the subclass parseVersion.
 */
package version;

import app.resource4.CacheEntry;
import log3.BearLogger;

/**
 * JSON类的version解析器基类
 *
 */
public abstract class JsonVersionParser implements VersionSource {
    protected String tag;

    int defaultVersion = -1;

    public JsonVersionParser() {
        this.tag = this.getClass().getSimpleName();
    }

    // 尽量不要抛异常
    @Override
    public int getVersion(CacheEntry entry) {
        // Any exception is logged and yields -1, including malformed JSON, a missing object or a
        // null entry.
        try {
            if (entry.isEmpty()) {
                return defaultVersion;
            }
            String content = entry.getContent();
            return parseVersion(content);
        } catch (Exception e) {
            BearLogger.warnTaggedWithThrowable(tag, "getVersionInternal failed, ", e);
        }
        return defaultVersion;
    }

    /**
     * 根据json string解析出版本号。
     */
    protected abstract int parseVersion(String content);
}
