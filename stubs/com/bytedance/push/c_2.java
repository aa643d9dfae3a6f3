// Stand-in for the maker's push SDK's (shrunk) configuration holder: the running application
// (field a) and the common configuration made from it (b()).
package com.bytedance.push;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.common.model.PushCommonConfiguration;
import com.ss.android.message.AppProvider;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public Application a;

    private c_2() {
    }

    public static c_2 a() {
        if (INSTANCE.a == null) {
            INSTANCE.a = AppProvider.getApp();
        }
        return INSTANCE;
    }

    public PushCommonConfiguration b() {
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo info = a.getPackageManager().getPackageInfo(a.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        return new PushCommonConfiguration(a, 0, versionName, versionCode);
    }
}
