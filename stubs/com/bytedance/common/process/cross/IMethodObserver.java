// Stand-in for the maker's push SDK's cross-process method observer: told of each method one
// process calls in another.
package com.bytedance.common.process.cross;

public interface IMethodObserver {
    void onMethodCall(String processName, String methodName, Object[] args);
}
