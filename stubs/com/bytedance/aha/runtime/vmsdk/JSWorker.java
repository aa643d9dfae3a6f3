// Stand-in for the JS VM SDK's worker (com.bytedance.aha.runtime.vmsdk): the engine that runs a
// gadget's JS. No JS engine is here: the worker only holds the native modules registered on it,
// which the runtime hands its bridge calls to.
package com.bytedance.aha.runtime.vmsdk;

import com.bytedance.aha.runtime.vmsdk.jsbridge.JSModuleManager;

public class JSWorker {
    private final JSModuleManager moduleManager = new JSModuleManager();

    public JSModuleManager getModuleManager() {
        return moduleManager;
    }
}
