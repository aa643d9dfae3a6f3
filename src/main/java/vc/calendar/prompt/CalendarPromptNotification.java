/*
 * Assembles the calendar prompt notification from its parts. A builder converts notices, a
 * canceler handles notice callbacks, and a displayer shows the notification with avatar image
 * info. Each getter builds a new instance per call.
 */
package vc.calendar.prompt;

import com.ss.android.lark.notification.export.AbstractNotification;

import app.image2.AvatarImageInfo;

public class CalendarPromptNotification extends AbstractNotification<CalendarPromptNotice, AvatarImageInfo> {
    @Override
    public NoticeConverter<CalendarPromptNotice> getNoticeConverter() {
        return new CalendarPromptBuilder();
    }

    @Override
    public NoticeCallback getNoticeCallback() {
        return new CalendarPromptCanceler();
    }

    @Override
    public AbstractNotificationDisplayer<AvatarImageInfo> getDisplayer() {
        return new CalendarPromptDisplayer();
    }

    @Override
    public int getChannelType() {
        return 10006;
    }
}
