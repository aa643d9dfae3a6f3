/*
 * Static logging front that sends error and info messages through a replaceable delegate. The
 * default delegate records a module marker with ModuleLogger and then writes to the lark Log at
 * error or info level.
 */
package photoeditor;

import com.ss.android.lark.log.Log;

import app.report7.ModuleLogger;

public class PhotoEditorLog {
    /**
     * Volatile, so a delegate installed on one thread is seen by logging calls on other threads.
     */
    private static volatile LogDelegate delegate = new LogDelegate() {
        @Override
        public void error(String tag, String msg) {
            ModuleLogger.log("modules/platform-feature/photoeditor/", "PELog$1", "33");
            Log.e(tag, msg);
        }

        @Override
        public void info(String tag, String msg) {
            ModuleLogger.log("modules/platform-feature/photoeditor/", "PELog$1", "22");
            Log.i(tag, msg);
        }
    };

    public static void error(String tag, String msg) {
        delegate.error(tag, msg);
    }

    public static void info(String tag, String msg) {
        delegate.info(tag, msg);
    }

    /**
     * Replaces the delegate for every later error and info call, dropping the default behaviour.
     */
    public static void setDelegate(LogDelegate delegate) {
        PhotoEditorLog.delegate = delegate;
    }

    public interface LogDelegate {
        void error(String tag, String msg);

        void info(String tag, String msg);
    }

}
