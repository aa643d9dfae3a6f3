/*
 * Answers the Android runtime-stat query when tests run on the JVM under Robolectric, standing in
 * for the hidden VMDebug class. Only the GC-count stat gets a value, and that value is summed over
 * every JVM collector bean.
 */
package quatenex;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;

/**
 * ART's runtime stats, which the JVM under Robolectric lacks: the GC count is the JVM's own count
 * of collections.
 */
@Implements(className = "dalvik.system.VMDebug", isInAndroidSdk = false)
public class ShadowArtRuntimeStat {
    @Implementation
    protected static String getRuntimeStat(String statName) {
        if (!"art.gc.gc-count".equals(statName)) {
            // Any other stat name gets null, as if the runtime kept no such stat.
            return null;
        }
        long count = 0;
        for (GarbageCollectorMXBean bean : ManagementFactory.getGarbageCollectorMXBeans()) {
            // getCollectionCount returns -1 for a collector that keeps no count, so clamping at
            // zero stops that from lowering the sum; counts of 4, -1 and 3 give 7.
            count += Math.max(0, bean.getCollectionCount());
        }
        return String.valueOf(count);
    }
}
