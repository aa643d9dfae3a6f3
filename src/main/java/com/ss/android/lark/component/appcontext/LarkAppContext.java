/*
 * A single instance is reachable through getInstance, get or getOrNull, which all return the same
 * object. It hands out the LarkApplication instance as the context and a fixed BuildConfig.
 */
package com.ss.android.lark.component.appcontext;

import android.content.Context;

import com.ss.android.lark.LarkApplication;

/** The running Application's context and the build's settings. */
public final class LarkAppContext {

    /** The build's flavour: this build is neither the overseas package nor the minutes build. */
    public static final class BuildConfig {

        private final boolean usPackage;
        private final boolean miriZa;

        /**
         * Package-private, so only this package can create one.
         */
        BuildConfig(boolean usPackage, boolean miriZa) {
            this.usPackage = usPackage;
            this.miriZa = miriZa;
        }

        public boolean isUsPackage() {
            return usPackage;
        }

        public boolean isMiriZa() {
            return miriZa;
        }
    }

    private static final LarkAppContext INSTANCE = new LarkAppContext();

    /**
     * Both flags are false; this field and buildConfig() give the same object.
     */
    public final BuildConfig buildConfig = new BuildConfig(false, false);

    private LarkAppContext() {
    }

    public static LarkAppContext getInstance() {
        return INSTANCE;
    }

    public static LarkAppContext get() {
        return INSTANCE;
    }

    public static LarkAppContext getOrNull() {
        return INSTANCE;
    }

    /**
     * Returns LarkApplication.getInstance() at call time rather than a stored reference.
     */
    public Context getContext() {
        return LarkApplication.getInstance();
    }

    public BuildConfig buildConfig() {
        return buildConfig;
    }
}
