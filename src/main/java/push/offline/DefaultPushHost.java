/*
 * Answers the push host contract with fixed minimal values: an empty user list, an empty user id,
 * zero NTP time, a null app-log dispatcher and false for VoIP notification handling, while the
 * monitor and event callbacks do nothing. The calls with an effect are network client setup,
 * passed on to NetworkClientInit, and getPushConfig, which builds a config from the application's
 * version data with the other identity fields left empty.
 */
package push.offline;

import android.app.Application;
import android.content.Context;

import com.norriren.framework.utils.ApkUtil;
import com.norriren.framework.utils.ApplicationHolder;
import com.ss.android.lark.passport.signinsdk_api.account.User;
import com.ss.lark.android.module.offlinepush.OfflinePushClickListener;
import com.ss.lark.android.module.offlinepush.PushConfig;
import com.ss.lark.android.module.offlinepush.v2.OfflinePushImpl;
import com.ss.lark.android.module.offlinepush.v2.PushMessageListener;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class DefaultPushHost implements PushHost {
    @Override
    public void initDefaultNetworkClient() {
        // Repeated calls install a client only the first time, because NetworkClientInit checks
        // whether one is set.
        NetworkClientInit.initNetworkClient();
    }

    @Override
    public List<User> getAllValidUserList() {
        return Collections.emptyList();
    }

    @Override
    public boolean dealVcVoipNotification(String str) {
        // Returning false reports that this host did not handle the notification.
        return false;
    }

    @Override
    public void monitorEvent(String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
    }

    @Override
    public void onEventV3(String str, JSONObject jSONObject) {
    }

    @Override
    public OfflinePushImpl.RunnableDispatcher getOnHandleAppLogUpdate() {
        // No dispatcher is supplied for app-log updates.
        return null;
    }

    @Override
    public long getNtpTime() {
        return 0;
    }

    @Override
    public String getCurrentUserId() {
        return "";
    }

    @Override
    public PushConfig getPushConfig() {
        Application application = ApplicationHolder.getApplication();
        // Only version name, version code and update version code come from the installed app; app
        // id is 0 and the other string fields are empty. The network init task runs the same
        // guarded setup as initDefaultNetworkClient.
        return new PushConfig.Builder(application).setAppId(0).setAppName("").setChannel("").setVersionName(ApkUtil.getAppVersionName(application)).setVersionCode(ApkUtil.getAppVersionCode(application)).setUpdateVersionCode(ApkUtil.getUpdateVersionCode(application)).setDeviceId("").setInstallId("").setRegion("").setTenantId("").setUserAgent("").setHostName("").setNetworkInitTask(new Runnable() {
            @Override
            public void run() {
                NetworkClientInit.initNetworkClient();
            }
        }).setClickListener(new OfflinePushClickListener()).setMessageListener(new PushMessageListener() {
            // Shown and clicked callbacks are empty; click handling is left to the
            // OfflinePushClickListener set above.
            @Override
            public void onMessageShown(Context context, String str, int i, String str2) {
            }

            @Override
            public void onMessageClicked(Context context, String str, int i, String str2) {
            }
        }).setProcessName("").build();
    }
}
