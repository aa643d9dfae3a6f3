/*
 * Static helpers around the Xiaomi push client that clear notifications, check push authorization,
 * and set or clear the receiver on PushReceiverHolder's instance. registerVoipListener installs an
 * anonymous receiver that runs the given action when an arriving notification's extras mark it as
 * voip. resetPushHandler sets that receiver back to null.
 */
package push3;

import android.content.Context;

import com.ss.android.lark.log.Log;
import com.ss.android.lark.utils.CarUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Map;

import pushauth.PushAuthChecker;
import pushreceiver.PushReceiverHolder;
import app.report7.ModuleLogger;

public class OfflinePushCompatibleModule {

    private static String TAG = "OfflinePushCompatibleModule";

    static String getTag() {
        return TAG;
    }

    /**
     * 重置push handler
     */
    public static void resetPushHandler() {
        PushReceiverHolder.getInstance().setReceiver(null);
    }

    /**
     * 清除消息中心通知栏消息
     */
    public static void clearNotifications(Context context) {
        if (!CarUtils.INSTANCE.isXiaomi()) {
            MiPushClient.clearNotification(context);
        }
    }

    /**
     * 推送是否已授权
     *
     * @return true - authorization
     */
    public static boolean isOfflinePushEnabled(Context context) {
        return PushAuthChecker.isAuthorized(context);
    }

    public static void registerVoipListener(final Runnable voipAction) {
        PushReceiverHolder.getInstance().setReceiver(new PushMessageReceiver() {
            @Override
            public void onNotificationMessageArrived(Context context, MiPushMessage message) {
                // A null message or null action makes the callback do nothing; the extras are
                // traced and logged before the type check, so every notification with extras is
                // logged, voip or not.
                if (message != null && voipAction != null) {
                    Map<String, String> extra = message.getExtra();
                    if (extra != null) {
                        ModuleLogger.trace("modules/biz/core/ttpush/", "OfflinePushCompatibleModule$1", "38");
                        Log.i(OfflinePushCompatibleModule.getTag(), "[onNotificationMessageArrived] extra=" + extra.toString());
                        // Calling equals on the literal means a missing msg_busi_type key gives
                        // false instead of throwing.
                        if ("voip".equals(extra.get("msg_busi_type"))) {
                            voipAction.run();
                        }
                    }
                }
            }
        });
    }
}
