/*
 * An interface through which the selviro code reaches services owned by its host. These include
 * account and user identity, chatter lookups, locale and clock settings, time, domain resolution
 * and event monitoring. It also covers navigation: opening URLs, profiles, member pickers and the
 * selviro screen. AccountInfo is an immutable holder returned by getAccountInfo.
 */
package selviro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.norriren.framework.callback.IGetDataCallback;
import com.ss.android.lark.chat.entity.chatter.ChatChatter;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import chat.personlist.SimpleChatterInfo;

public interface SelviRoHost {
    AccountInfo getAccountInfo();

    Map<String, SimpleChatterInfo> getChatterByIds(List<String> chatterIds);

    Context getContext();

    String getDebugUrl();

    String getDynamicDomain(String alias);

    Locale getLanguageSetting();

    String getLoginUserId();

    /**
     * Returns a boxed Long, so callers need to allow for null before unboxing.
     */
    Long getNtpTime();

    boolean is12HourClock();

    void monitorEvent(String eventName, JSONObject category, JSONObject metric, JSONObject extra);

    /**
     * useWebView is a Boolean object unlike the other flags, so it can also be passed as null.
     */
    void openUrl(Context context, String url, boolean inNewTask, boolean showTitleBar, Boolean useWebView, String source, Bundle extras);

    /**
     * The picked members arrive through the callback, since the method returns nothing.
     */
    void pickGroupMember(Activity activity, String chatId, List<String> selectedIds, boolean multiSelect, String title, IGetDataCallback<List<ChatChatter>> callback);

    /**
     * Unlike pickGroupMember, the choice is limited to the given candidateIds rather than to a
     * chat's members.
     */
    void pickTargetMember(Activity activity, List<String> candidateIds, List<String> selectedIds, boolean multiSelect, String title, IGetDataCallback<List<ChatChatter>> callback);

    void showProfile(Context context, String chatterId);

    void startSelviRoActivityByChatterId(Context context, String chatterId, String source);

    public static class AccountInfo {
        public final String avatarUrl;
        public final String displayName;
        public final boolean isFrozen;
        public final boolean isSuperAdmin;
        public final String tenantId;
        public final String tenantName;
        public final String userId;

        /**
         * Argument order differs from field declaration order: userId comes first and displayName
         * last.
         */
        public AccountInfo(String userId, String tenantId, String tenantName, boolean isSuperAdmin, boolean isFrozen, String avatarUrl, String displayName) {
            this.userId = userId;
            this.tenantId = tenantId;
            this.tenantName = tenantName;
            this.isSuperAdmin = isSuperAdmin;
            this.isFrozen = isFrozen;
            this.avatarUrl = avatarUrl;
            this.displayName = displayName;
        }
    }
}
