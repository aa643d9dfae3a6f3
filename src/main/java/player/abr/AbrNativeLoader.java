/*
 * Loads the native library "abrmodule" at most once per process and keeps the outcome in static
 * flags that any thread can read. It uses the loader field when set, otherwise a default loader
 * that calls ApiProxy.prepareLibrary.
 */
package player.abr;

import view.ApiProxy;

public class AbrNativeLoader {

    /**
     * Any Throwable from prepareLibrary becomes a false result rather than propagating.
     */
    private static class DefaultLibraryLoader implements LibraryLoader2 {
        @Override
        public boolean loadLibrary(String libName) {
            boolean success = false;
            try {
                ApiProxy.prepareLibrary(libName);
                success = true;
            } catch (Throwable ignored) {
            }
            return success;
        }
    }

    /**
     * Synchronized so concurrent callers never load twice; once loaded is true later calls return
     * at once, while a false result leaves loaded false so the next call tries again.
     */
    public static synchronized boolean tryLoadLibrary() {
        try {
            if (!loaded) {
                LibraryLoader2 loader2 = AbrNativeLoader.loader;
                if (loader2 == null) {
                    loader2 = new DefaultLibraryLoader();
                }
                loaded = loader2.loadLibrary("abrmodule");
            }

        } catch (Throwable e) {
            // Only exceptions from the loader itself reach here.
            loadError = e.toString();
            loaded = false;
        }
        return loaded;
    }

    private static LibraryLoader2 loader;
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";
}
