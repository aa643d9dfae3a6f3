/*
 * Posts a calendar prompt notice as a system notification: it checks its inputs, makes sure the
 * channel exists on Android O and later, fills the title from the prompt's topic when the notice
 * lacks one, and notifies under the key's hashCode.
 */
package vc.calendar.prompt;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ss.android.lark.notification.export.AbstractNotification;
import com.ss.android.lark.notification.export.entity.Notice;
import com.ss.android.vc.entity.VideoChatPrompt;

import app.image2.AvatarImageInfo;

/**
 * Shows a calendar start prompt in the system's notification bar, under the id the canceller uses
 * (the notice key's hashCode): the prompt's topic as title when the notice has none.
 */
public class CalendarPromptDisplayer extends AbstractNotification.AbstractNotificationDisplayer<AvatarImageInfo> {
    /**
     * Shared by the channel creation and the builder; on Android O and later a notification on a
     * channel id never created is not shown.
     */
    static final String CHANNEL_ID = "vc_calendar_prompt";

    @Override
    public void display(Context context, Notice notice, AvatarImageInfo imageInfo) {
        // A missing context, notice or key posts nothing, since the key gives the notification id.
        if (context == null || notice == null || TextUtils.isEmpty(notice.key)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel id again keeps the one channel, updating at most its
            // name, so this runs on every display.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Calendar", NotificationManager.IMPORTANCE_HIGH));
        }
        String title = notice.title;
        if (TextUtils.isEmpty(title) && notice instanceof CalendarPromptNotice) {
            VideoChatPrompt.CalendarStartPrompt prompt = ((CalendarPromptNotice) notice).getCalendarStartPrompt();
            // A notice without a prompt leaves the title null, so it shows with no title.
            title = prompt != null ? prompt.topic : null;
        }
        // A time of 0 or less is taken as none, so the current time is shown instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_today)
                .setContentTitle(title)
                .setContentText(notice.content)
                .setWhen(notice.time > 0 ? notice.time : System.currentTimeMillis())
                .setAutoCancel(true);
        // The same key always gives the same id, so a new notice with that key replaces the one
        // shown.
        manager.notify(notice.key.hashCode(), builder.build());
    }
}
