// Stand-in for the maker's performance monitor (APM) SDK's exception reporter.
package com.bytedance.services.apm.api;

public interface IEnsure {
    void reportLogException(Throwable e);
}
