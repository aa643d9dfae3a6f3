/*
 * Declares what the offline push module asks of its host: network client setup, user and time
 * data, an app-log dispatcher, push configuration, VoIP notification handling, and monitor and
 * event callbacks.
 */
package push.offline;

import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.lark.android.module.offlinepush.PushConfig;
import com.ss.lark.android.module.offlinepush.v2.OfflinePushImpl;

import java.util.List;

import org.json.JSONObject;

public interface PushHost {
    void initDefaultNetworkClient();

    boolean dealVcVoipNotification(String str);

    List<User> getAllValidUserList();

    String getCurrentUserId();

    long getNtpTime();

    OfflinePushImpl.RunnableDispatcher getOnHandleAppLogUpdate();

    PushConfig getPushConfig();

    void monitorEvent(String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3);

    void onEventV3(String str, JSONObject jSONObject);
}
