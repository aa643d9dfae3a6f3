// Stand-in for the maker's service loader SDK's plug-in loader (com.bytedance.i18n.claymore): every
// plug-in of a type, as ClaymoreServiceLoader finds them.
package com.bytedance.i18n.claymore;

import java.util.Iterator;

public final class PluginServiceLoader {
    private PluginServiceLoader() {
    }

    public static <T> Iterator<T> loadAll(Class<T> clazz) {
        return ClaymoreServiceLoader.loadAll(clazz).iterator();
    }
}
