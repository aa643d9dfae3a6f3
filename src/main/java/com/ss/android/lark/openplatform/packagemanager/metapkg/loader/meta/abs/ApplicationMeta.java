/*
 * Holds UpdateType's int codes, NORMAL 0 and FORCE 1, in a nested class that cannot be
 * instantiated.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.loader.meta.abs;

/** The meta of an open platform application package. */
public class ApplicationMeta {
    /** How a new version of the package is applied. */
    public static final class UpdateType {
        public static final int NORMAL = 0;
        public static final int FORCE = 1;

        private UpdateType() {
        }
    }
}
