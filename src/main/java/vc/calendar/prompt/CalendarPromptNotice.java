/*
 * A notice that carries a calendar start prompt and its meeting components alongside a base
 * notice. Both values are taken from the wrapper when the notice is constructed.
 */
package vc.calendar.prompt;

import com.ss.android.lark.notification.export.entity.Notice;
import com.ss.android.vc.entity.VideoChatPrompt;

import app.fragment.presenter.MeetingComponents;
import callback12.CalendarStartPromptWrapper;

public class CalendarPromptNotice extends Notice {
    private VideoChatPrompt.CalendarStartPrompt calendarStartPrompt;
    private MeetingComponents videoChatInfo;

    public CalendarPromptNotice(Notice notice, CalendarStartPromptWrapper calendarStartPromptWrapper) {
        super(notice);
        // A null wrapper is allowed; it leaves both fields unset, so both getters return null.
        if (calendarStartPromptWrapper != null) {
            videoChatInfo = calendarStartPromptWrapper.getUserComponentContext();
            calendarStartPrompt = calendarStartPromptWrapper.getCalendarStartPrompt();
        }
    }

    public VideoChatPrompt.CalendarStartPrompt getCalendarStartPrompt() {
        return calendarStartPrompt;
    }

    public MeetingComponents getVideoChatInfo() {
        return videoChatInfo;
    }
}
