// Stand-in for the plugin framework SDK's (Mira) plugin manager, under the shrunk names the
// monitor calls: d() is the manager, k() lists the plugins it knows. Plugins here ship inside the
// app and none is installed as a separate package, so it knows none.
package com.bytedance.mira.plugin;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 d() {
        return INSTANCE;
    }

    public List<Plugin> k() {
        return Collections.emptyList();
    }
}
