/*
 * Forwards each message to a static SyncLogDelegate's e method; a null delegate drops it.
 */
package synclog;

import syncapi.SyncLogDelegate;

public class SyncSdkLog {
    private static SyncLogDelegate logger = new SyncSdkLogger();

    public static void log(String msg) {
        if (logger != null) {
            logger.e(msg);
        }
    }
}
