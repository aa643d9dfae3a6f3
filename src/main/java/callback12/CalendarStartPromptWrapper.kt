package callback12

import app.fragment.presenter.MeetingComponents
import com.ss.android.vc.entity.VideoChatPrompt

/** A calendar start prompt with the user it came for. */
class CalendarStartPromptWrapper(
    private val userComponentContext: MeetingComponents?,
    private val calendarStartPrompt: VideoChatPrompt.CalendarStartPrompt?
) {
    fun getUserComponentContext(): MeetingComponents? = userComponentContext

    fun getCalendarStartPrompt(): VideoChatPrompt.CalendarStartPrompt? = calendarStartPrompt
}
