// Stand-in for the maker's push SDK's application holder: the running Application that the
// program's start holds.
package com.ss.android.message;

import android.app.Application;

public final class AppProvider {

    private AppProvider() {
    }

    public static Application getApp() {
        return app.runtime2.AppContextHolder.application;
    }
}
