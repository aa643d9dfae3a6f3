/*
 * Formats log lines for a mounted workplace component by prefixing each with its block instance
 * id, type id and a subclass-supplied extra. Warn, error and info messages get a module trace call
 * and go to the platform log, while debug output is dropped unless a subclass overrides logDebug.
 */
package workplace.logging;

import android.text.TextUtils;

import com.ss.android.lark.log.Log;

import appcenter.blockit.component.ComponentMountState;

import logger.Logger;

import app.report7.ModuleLogger;

public abstract class AbstractComponentLogger implements Logger, logging.ContextLogger {

    private final ComponentMountState context;
    private String cachedPrefix;

    public AbstractComponentLogger(ComponentMountState context) {
        this.context = context;
    }

    private static final String TAG = "WPComponentContextLogger";

    /**
     * The prefix is built on first use and then reused, so later changes to the mount state or to
     * getExtra are not reflected; an empty prefix is rebuilt on every call. For example, blockId
     * "b1", blockTypeId "t2", no extra and msg "hi" give "instanceId:b1,typeId:t2,msg:hi".
     */
    private String buildMessage(String msg) {
        if (TextUtils.isEmpty(cachedPrefix)) {
            cachedPrefix = buildPrefix();
        }
        return cachedPrefix + "msg:" + msg;
    }

    /**
     * Each non-empty part ends with a comma, and empty parts are left out entirely.
     */
    private String buildPrefix() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(context.blockId)) {
            sb.append("instanceId:").append(context.blockId).append(",");
        }
        if (!TextUtils.isEmpty(context.blockTypeId)) {
            sb.append("typeId:").append(context.blockTypeId).append(",");
        }
        if (!TextUtils.isEmpty(getExtra())) {
            sb.append("extra:").append(getExtra()).append(",");
        }
        return sb.toString();
    }

    @Override
    public void log(int priority, String msg) {
        // VERBOSE is raised to info level; DEBUG and any unrecognized priority go to logDebug,
        // which discards the message by default.
        switch (priority) {
            case android.util.Log.VERBOSE:
                i(msg);
                return;
            case android.util.Log.DEBUG:
                logDebug(msg);
                return;
            case android.util.Log.INFO:
                i(msg);
                return;
            case android.util.Log.WARN:
                logWarn(msg);
                return;
            case android.util.Log.ERROR:
                e(msg);
                return;
        }
        // default as debug log
        logDebug(msg);
    }

    public void logDebug(String msg) {
        // do nothing
    }

    public void logWarn(String msg) {
        msg = buildMessage(msg);
        ModuleLogger.trace("modules/biz/appcenter/workplace/", TAG, "61");
        Log.w("WPComponentContextLogge", msg);
    }

    @Override
    public void e(String msg) {
        msg = buildMessage(msg);
        ModuleLogger.trace("modules/biz/appcenter/workplace/", TAG, "66");
        Log.e("WPComponentContextLogge", msg);
    }

    @Override
    public void i(String msg) {
        msg = buildMessage(msg);
        ModuleLogger.trace("modules/biz/appcenter/workplace/", TAG, "51");
        Log.i("WPComponentContextLogge", msg);
    }

    /**
     * Supplies extra context for the prefix and is called twice while it is built, so it should
     * return the same value both times.
     */
    public abstract String getExtra();

}
