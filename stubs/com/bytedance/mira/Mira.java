// Stand-in for the plugin framework SDK (Mira): the application context it was started with.
package com.bytedance.mira;

import android.content.Context;

import com.ss.android.lark.utils.LarkContext;

public final class Mira {
    private Mira() {
    }

    public static Context getAppContext() {
        return LarkContext.getApplication();
    }
}
