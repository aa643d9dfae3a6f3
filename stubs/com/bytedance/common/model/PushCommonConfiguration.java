// Stand-in for the maker's push SDK's common configuration: the application and the app's identity
// the push service registers with.
package com.bytedance.common.model;

import android.app.Application;

public class PushCommonConfiguration {
    public final Application application;
    public final int appId;
    public final String versionName;
    public final long versionCode;

    public PushCommonConfiguration(Application application, int appId, String versionName, long versionCode) {
        this.application = application;
        this.appId = appId;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
