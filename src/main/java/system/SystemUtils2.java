/*
 * Static helpers that query the Android device and the running app: notification permission state,
 * process name, directory size, vendor ROM detection, package lookups and app launching. The
 * process name and one system property value are cached in static fields after the first non-empty
 * result, and MIUI detection is cached behind a checked flag. Listing running processes and
 * running a shell command first go through a HookChain interception and fall back to the plain
 * platform call when the chain reports no success. Many methods swallow exceptions and return a
 * neutral value such as -1, null, 0 or false.
 */
package system;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.reflect.Reflect;

import api.hook.HookChain;
import api.hook.HookContext;
import api.hook.HookResult;

import view.ApiProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

public final class SystemUtils2 {
    /**
     * Holds the cached process name. It is reused only while non-empty, so a null or empty result
     * is looked up again on the next call.
     */
    private static String processName;

    /**
     * miui holds the result of isMiui, and miuiChecked records that the class lookup has already
     * run. Both fields are public.
     */
    public static boolean miui;
    public static boolean miuiChecked;

    /**
     * 0 关闭开启了push通知 1 打开开启了push通知
     */
    public static int getNotificationOpState(Context context) {
        // Returns -1 for a null context or when any reflective step throws, besides 1 for
        // MODE_ALLOWED and 0 for every other mode.
        if (context == null) {
            return -1;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) ApiProxy.getSystemServiceSafe(context, Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            // OP_POST_NOTIFICATION and checkOpNoThrow(int, int, String) are hidden AppOpsManager
            // members, so they are reached by reflection. Any lookup or call failure falls into
            // the catch.
            Reflect reflectAppOpsManager = Reflect.on(appOps);
            int opPostNotification = reflectAppOpsManager.field("OP_POST_NOTIFICATION", int.class).get();
            int checkResult = reflectAppOpsManager.call("checkOpNoThrow", new Class[]{int.class, int.class, String.class},
                    opPostNotification, uid, pkg).get();
            return checkResult == AppOpsManager.MODE_ALLOWED ? 1 : 0;
        } catch (Throwable e) {
            // ignore
        }
        return -1;
    }

    // 未做返回参数限制，需要手动转换为 List "android.app.ActivityManager$RunningAppProcessInfo"
    private static List getRunningProcessList(ActivityManager activityManager) {
        // The hook gets an id, the owner class, the method name, the receiver, an empty argument
        // array, the return type and a descriptor. If it succeeds, its value is returned;
        // otherwise the real getRunningAppProcesses runs.
        final HookResult result = new HookChain().intercept(101303, "android/app/ActivityManager",
                "getRunningAppProcesses", activityManager, new Object[]{
                }, "java.util.List", new HookContext(false, "()Ljava/util/List;",
                String.valueOf(-5480759840901980049l)));
        if (result.isSuccess()) {
            return (List) result.getValue();
        }
        return activityManager.getRunningAppProcesses();
    }

    private static Process execCommand(Runtime runtime, String command) throws IOException {
        // Follows the same interception pattern, with the command string as the only argument. An
        // IOException from Runtime.exec propagates to the caller.
        final HookResult result = new HookChain().intercept(102900, "java/lang/Runtime", "exec", runtime, new Object[]{
                command
        }, "java.lang.Process", new HookContext(false, "(Ljava/lang/String;)Ljava/lang/Process;",
                String.valueOf(-5480759840901980049l)));
        if (result.isSuccess()) {
            return (Process) result.getValue();
        }
        return runtime.exec(command);
    }

    public static String getProcessName(Context context) {
        // A cache hit returns at once, without any system call.
        if (!StringUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) ApiProxy.getSystemServiceSafe(context, Context.ACTIVITY_SERVICE);

            // cast List<RunningAppProcessInfo> from List
            List<ActivityManager.RunningAppProcessInfo> list = getRunningProcessList(manager);
            // A null list makes this loop throw, and so does a wrong element type. The catch turns
            // either case into the /proc fallback below.
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.pid == pid) {
                    Logger.debug();
                    processName = process.processName;
                    return processName;
                }
            }
        } catch (Exception ignore) {
        }

        // Reached when no running process matches this pid or the lookup threw. The stored result
        // may be null.
        processName = readProcessCmdline();
        return processName;
    }

    // cat /proc/pid/cmdline 获取当前进程名
    private static String readProcessCmdline() {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the command line with NUL-separated arguments. Reading it
            // as ISO-8859-1 maps each byte to exactly one char.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/"
                    + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));

            int c;
            StringBuilder processName = new StringBuilder();
            // The loop stops at the first NUL (read returns 0) or at end of stream (-1), so only
            // the first argument, the process name, is kept.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            Logger.debug();
            return processName.toString();
        } catch (Throwable throwable) {
            // ignore
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception exception) {
                    // ignore
                }
            }
        }

        // null means the cmdline file could not be opened or read.
        return null;
    }

    /**
     * 获取一个目录的大小
     */
    public static long getDirectorySize(File directory, boolean recursive) {
        long totalSize = 0;
        File[] files;
        try {
            if (!directory.exists() && directory.isDirectory()) {
                return 0;
            }
            // listFiles returns null for a plain file or a missing path, so count is then 0 and
            // the size stays 0.
            files = directory.listFiles();

            int count = files != null ? files.length : 0;
            for (int i = 0; i < count; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    // Sizes add up over the whole tree. For example, a folder with a 100-byte file
                    // and a subfolder holding a 50-byte file gives 150.
                    totalSize += getDirectorySize(file, recursive);
                } else if (file.isFile()) {
                    totalSize += file.length();
                }
            }
        } catch (Throwable th) {
            // ignore
        }
        // After an exception, the partial total counted before it is returned.
        return totalSize;
    }

    /**
     * 获取华为手机emui版本号
     * <p>
     * "emui" for example : EmotionUI_3.1
     *
     * @return emui的版本号
     */
    public static String getEmuiVersion() {
        // The value comes from getSystemProperty, so it shares that method's single cache.
        return getSystemProperty("ro.build.version.emui");
    }

    public static Intent getLaunchIntent(Context context, String pkg) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(pkg);
        // null means the package is not installed or has no launcher activity.
        if (intent == null) {
            return intent;
        }
        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        // The intent stays explicit through its component. NEW_TASK lets a non-Activity context
        // start it, and RESET_TASK_IF_NEEDED brings an existing task of that app forward.
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 获取provider的指定class的authority
     *
     * @param context
     * @param providerClassName 指定provider的class名称
     * @return 对应provider的authority
     */
    public static String getProviderAuthority(Context context, String providerClassName) {
        if (context == null || StringUtils.isEmpty(providerClassName)) {
            return null;
        }
        try {
            // GET_PROVIDERS fills packageInfo.providers, and the first provider whose class name
            // matches gives the authority. An app with no providers leaves the array null, and the
            // catch then turns the failure into a null result.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo providerInfo : packageInfo.providers) {
                if (providerClassName.equals(providerInfo.name)) {
                    return providerInfo.authority;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Holds the first non-empty getprop output. Once it is set, getSystemProperty returns it for
     * any key. getEmuiVersion is its only caller in this class.
     */
    private static String propertyCache;

    /**
     * 获取系统属性
     */
    private static String getSystemProperty(String key) {
        if (!StringUtils.isEmpty(propertyCache)) {
            return propertyCache;
        }
        String value = null;
        BufferedReader reader = null;
        try {
            // Runs "getprop <key>" through execCommand and keeps only the first line of output.
            Process process = execCommand(Runtime.getRuntime(), "getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            reader.close();
            // An empty first line is stored here but fails the isEmpty check, so the next call
            // runs getprop again.
            propertyCache = value;
        } catch (Throwable ignored) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
        return value;
    }

    public static boolean isEmui(String version) {
        if (TextUtils.isEmpty(version)) {
            version = getEmuiVersion();
        }
        // The prefix match ignores case. For example, "EmotionUI_3.1" lowercases to
        // "emotionui_3.1" and matches. Without a match, the brand check in isHuawei decides.
        if (!TextUtils.isEmpty(version) && version.toLowerCase(Locale.getDefault()).startsWith("emotionui")) {
            return true;
        }

        if (isHuawei()) {
            return true;
        }
        return false;
    }

    public static boolean isFlyme() {
        // Build.DISPLAY matches by a case-sensitive substring, while Build.USER matches only by
        // exact equality to "flyme".
        String devVersion = Build.DISPLAY;
        if (!StringUtils.isEmpty(devVersion) && devVersion.indexOf("Flyme") >= 0) {
            return true;
        }
        String userVersion = Build.USER;
        if (!StringUtils.isEmpty(userVersion) && userVersion.equals("flyme")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否华为手机
     */
    public static boolean isHuawei() {
        try {
            String brand = Build.BRAND;
            // Either the brand or, failing that, the manufacturer must start with "huawei" after
            // lowercasing in the default locale.
            if (!StringUtils.isEmpty(brand) && brand.toLowerCase(Locale.getDefault()).startsWith("huawei")) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            if (StringUtils.isEmpty(manufacturer)
                    || !manufacturer.toLowerCase(Locale.getDefault()).startsWith("huawei")) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }

    /**
     * 判断packageName包是否安装
     *
     * @return 是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (null == context || StringUtils.isEmpty(packageName)) {
            return false;
        }

        PackageManager mPackageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch maps it to false.
            final PackageInfo packageInfo = mPackageManager.getPackageInfo(packageName, 16777216);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 检查当前进程是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // Android names secondary processes "package:suffix", so a ":" means not main. Otherwise
        // the process is main only when its name equals the package name. A null name, which means
        // both lookups failed, gives false.
        if (processName != null && processName.contains(":")) {
            return false;
        }
        boolean isMainProcess;
        if (processName == null || !processName.equals(context.getPackageName())) {
            isMainProcess = false;
        } else {
            isMainProcess = true;
        }
        return isMainProcess;
    }

    /**
     * 是否miui
     */
    public static boolean isMiui() {
        // After the first call miuiChecked is true, so later calls return the stored miui value.
        // Class.forName throws ClassNotFoundException where the class is absent, and that is
        // recorded as not MIUI.
        if (!SystemUtils2.miuiChecked) {
            try {
                Class.forName("miui.os.Build");
                SystemUtils2.miui = true;
                SystemUtils2.miuiChecked = true;
                return true;
            } catch (Exception e) {
                // ignore
                SystemUtils2.miuiChecked = true;
            }
        }
        return SystemUtils2.miui;
    }

    public static void launchApp(Context activity, String pkg) {
        if (activity == null || StringUtils.isEmpty(pkg)) {
            return;
        }
        try {
            // getLaunchIntentForPackage returns null for a package without a launcher activity.
            // The resulting NullPointerException is caught, so nothing starts. NEW_TASK is needed
            // when the context is not an Activity.
            Intent mainIntent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(mainIntent);
        } catch (Exception ignored) {

        }
    }
}
