/*
 * Converts a generic Notice into a CalendarPromptNotice: one that already is one passes through
 * unchanged, any other is wrapped with a null start prompt, and a null gives null.
 */
package vc.calendar.prompt;

import com.ss.android.lark.notification.export.AbstractNotification;
import com.ss.android.lark.notification.export.entity.Notice;

/** Turns a pushed notice into a calendar prompt notice; one without its prompt carries none. */
public class CalendarPromptBuilder implements AbstractNotification.NoticeConverter<CalendarPromptNotice> {
    @Override
    public CalendarPromptNotice convert(Notice notice) {
        if (notice == null) {
            return null;
        }
        return notice instanceof CalendarPromptNotice ? (CalendarPromptNotice) notice : new CalendarPromptNotice(notice, null);
    }
}
