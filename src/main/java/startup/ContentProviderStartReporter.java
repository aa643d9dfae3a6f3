/*
 * Records which caller touched which content provider URI as a process-start source, passing one
 * combined string to the launch-and-exit source report manager. Calls with a null URI, or made
 * before the application context is available, are logged with a marked log site and dropped
 * instead.
 */
package startup;

import android.app.Application;
import android.net.Uri;

import com.ss.android.lark.log.Log;
import com.ss.android.lark.optimization.utils.LaunchAndExitSourceReportManager;
import com.ss.android.lark.utils.LarkContext;

import app.report7.ModuleLogger;

/**
 * 进程启动进行上报手段
 */
public class  ContentProviderStartReporter {
    public static void reportByUri(String caller, Uri uri) {
        if (uri == null) {
            ModuleLogger.markLogSite("modules/platform/optimization/", "ContentProviderStartSourceLancet", "46");
            Log.i("process_start_reason", "tryReportByUri, but uri is null");
            return;
        }

        Application context = LarkContext.getApplication();
        if (context == null) {
            ModuleLogger.markLogSite("modules/platform/optimization/", "ContentProviderStartSourceLancet", "51");
            Log.i("process_start_reason", "tryReportByUri, but context is null");
            return;
        }

        // The report string joins caller and URI with '>', and Java string concatenation turns a
        // null caller into the text "null".
        LaunchAndExitSourceReportManager.INSTANCE.logContentProviderUse(caller + ">" + uri);
    }
}
