// Stand-in for the maker's settings SDK's context holder: the running Application.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.ss.android.lark.LarkApplication;

public final class SettingsContext {
    private SettingsContext() {
    }

    public static Context getContext() {
        return LarkApplication.getInstance();
    }
}
