/*
 * Cancels the system notification for a calendar prompt when its notice arrives. The notice key's
 * hashCode serves as the notification id. Notices that are null or have an empty key are logged
 * and ignored.
 */
package vc.calendar.prompt;

import android.text.TextUtils;

import com.ss.android.lark.notification.export.AbstractNotification;
import com.ss.android.lark.notification.export.entity.Notice;
import com.ss.android.vc.dependency.AppContextProvider;
import com.ss.vc.base.platform.impl.Logger;

import notification.NotificationCancelHelper;

public class CalendarPromptCanceler implements AbstractNotification.NoticeCallback {
    @Override
    public void onNotice(Notice notice) {
        if (notice == null || TextUtils.isEmpty(notice.key)) {
            Logger.info("PromptLog_CalendarPromptNotificationCanceler", "[cancel]", "because notice or key is null");
            return;
        }
        Logger.logInfo("PromptLog_CalendarPromptNotificationCanceler", "[cancel2]", "notice.key = " + notice.key);
        // Two different keys with the same hashCode map to the same notification id.
        NotificationCancelHelper.getCanceller(AppContextProvider.getAppContext()).cancel(notice.key.hashCode());
    }
}
