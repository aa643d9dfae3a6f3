/*
 * Shows debug toasts only in debug or development builds, and only when the audit settings flag
 * toastSwitch_AuthoritySDK_Debug is true. One lazily created instance keeps the application
 * context, the two build flags read once, a main-thread Handler and the compliance dependency.
 * showDebugToast checks both conditions, then posts the toast to the main looper.
 */
package toast6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norriren.component.universe_design.toast.UDToast;
import com.norriren.framework.utils.DevEnvUtil;
import com.ss.android.lark.audit.AuditDependencies;
import com.ss.android.lark.audit.AuditManager;

/**
 * 调试toast
 */

public class DebugToastHelper {
    private static DebugToastHelper instance;
    private final Handler mainHandler;
    private final Context appContext;
    private final boolean debugMode;
    private final boolean developPackage;
    private final AuditDependencies.AuditCallbacks complianceDependency;

    /**
     * The application context is kept instead of the given one, so the singleton does not hold on
     * to a short-lived context.
     */
    private DebugToastHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.debugMode = DevEnvUtil.isDebugMode(context);
        this.developPackage = DevEnvUtil.isDevelopPackage(context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.complianceDependency = AuditManager.getInstance().getDependency().getSecurityComplianceDependency();
    }

    // 双重检查锁定单例
    public static DebugToastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugToastHelper.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed in later calls are
                    // ignored.
                    instance = new DebugToastHelper(context);
                }
            }
        }
        return instance;
    }

    private void showToast(String sourceToastMsg) {
        UDToast.show(appContext, sourceToastMsg);
    }

    public void showDebugToast(String message) {
        // The settings flag defaults to false, so the toast stays off when the key is missing.
        if (isDebugEnabled() && complianceDependency.getSettings().getBoolean("toastSwitch_AuthoritySDK_Debug", false)) {
            // Posting to the main looper lets this be called from any thread, since the toast is
            // shown on the UI thread.
            mainHandler.post(() -> showToast(message));
        }
    }

    public boolean isDebugEnabled() {
        return debugMode || developPackage;
    }
}
