/*
 * Contract for obtaining an integer version number from a cache entry.
 */
package version;

import app.resource4.CacheEntry;

public interface VersionSource {
    /**
     * 取回版本号。failed情况下，一般返回-1
     */
    int getVersion(CacheEntry entry);
}
