// Stand-in for the JS VM SDK's module manager: the native modules of a worker, by alias.
package com.bytedance.aha.runtime.vmsdk.jsbridge;

import java.util.concurrent.ConcurrentHashMap;

public class JSModuleManager {
    private final ConcurrentHashMap<String, JSModuleHolder> modules = new ConcurrentHashMap<>();

    public void registerModule(String alias, Object module) {
        modules.put(alias, new JSModuleHolder(module));
    }

    /** The holder of the module registered under the alias, or null. */
    public JSModuleHolder getModule(String alias) {
        return alias == null ? null : modules.get(alias);
    }
}
