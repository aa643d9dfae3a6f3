// Stand-in for the web/lynx bridge SDK's method type (com.bytedance.ies.xbridge): a named method
// that pages may call, with who may call it and the callback that takes its result.
package com.bytedance.ies.xbridge;

import java.util.Map;

public interface XBridgeMethod {
    /** Who may call a method. */
    enum Access {
        PUBLIC, PROTECT, PRIVATE, SECURE
    }

    /** Takes a method's result. */
    interface Callback {
        void invoke(Map<String, Object> data);
    }

    String getName();

    default Access getAccess() {
        return Access.PUBLIC;
    }
}
