// Stand-in for the maker's settings SDK's hold on the APM exception reporter: the reporter
// registered in Koin at the start, or null when none is.
package com.bytedance.news.common.settings.internal;

import com.bytedance.services.apm.api.IEnsure;

import org.koin.java.KoinJavaComponent;

public final class IEnsureWrapper {
    private IEnsureWrapper() {
    }

    public static IEnsure getInstance() {
        return KoinJavaComponent.getOrNull(IEnsure.class);
    }
}
