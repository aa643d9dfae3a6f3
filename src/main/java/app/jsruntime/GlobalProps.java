/*
 * Each toMap call builds a new JavaOnlyMap from the app context and the device's Build values.
 */
package app.jsruntime;

import android.os.Build;

import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.JavaOnlyMap;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;

/** The global values a gadget's JS worker starts with: the app, the platform and the system. */
public class GlobalProps {
    private final IAppContext context;

    public GlobalProps(IAppContext context) {
        this.context = context;
    }

    public JavaOnlyMap toMap() {
        JavaOnlyMap map = new JavaOnlyMap();
        // With no app context, appId is still put, as null, rather than left out.
        map.put("appId", context != null ? context.getAppId() : null);
        map.put("platform", "android");
        map.put("system", "Android " + Build.VERSION.RELEASE);
        // The API level as a number, beside the release name given in system.
        map.put("sdkInt", Build.VERSION.SDK_INT);
        return map;
    }
}
