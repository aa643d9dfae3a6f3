// Stand-in for the maker's push SDK's support services: its monitor (registration failures), its
// logger and the third-party push service that uploads a sender's token. No push server is
// reachable here: uploads and failures are logged.
package com.bytedance.push;

import android.content.Context;
import android.util.Log;

public final class PushSupporter {
    private static final Monitor MONITOR = new Monitor();
    private static final Logger LOGGER = new Logger();
    private static final ThirdService THIRD_SERVICE = new ThirdService();

    private PushSupporter() {
    }

    public static Monitor monitor() {
        return MONITOR;
    }

    public static Logger logger() {
        return LOGGER;
    }

    public static ThirdService thirdService() {
        return THIRD_SERVICE;
    }

    public static final class Monitor {
        public void monitorRegisterSenderFailed(int sender, int errorCode, String subCode, String message) {
            Log.w("PushMonitor", "register sender " + sender + " failed: " + errorCode + "/" + subCode + " " + message);
        }
    }

    public static final class Logger {
        public void e(String tag, String message) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static final class ThirdService {
        public void registerSenderSuccessAndUploadToken(Context context, int sender, String token) {
            Log.i("PushThirdService", "sender " + sender + " registered, token of " + token.length() + " chars");
        }
    }
}
