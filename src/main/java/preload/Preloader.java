/*
 * Calls ApiProxy.prepareLibrary("preload") until one call succeeds. The volatile flag is set only
 * after a call returns without throwing, and later calls then return at once. Any Throwable is
 * swallowed, so the next call tries again.
 */
package preload;

import android.content.Context;

import view.ApiProxy;

public class Preloader {
    public static volatile boolean preloaded;

    public static synchronized void preload(Context application) {
        if (preloaded) {
            return;
        }
        try {
            ApiProxy.prepareLibrary("preload");
            preloaded = true;
        } catch (Throwable e) {
            //ignore
        }
    }
}
