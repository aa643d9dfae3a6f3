// Stand-in for the JS VM SDK's module holder: one native module of a worker.
package com.bytedance.aha.runtime.vmsdk.jsbridge;

public class JSModuleHolder {
    private final Object module;

    public JSModuleHolder(Object module) {
        this.module = module;
    }

    public Object getModule() {
        return module;
    }
}
