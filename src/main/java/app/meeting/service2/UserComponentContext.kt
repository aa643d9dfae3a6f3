package app.meeting.service2

import com.ss.android.vc.meeting.module.chat.mvp.ChatView
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView

/** A meeting's services as a component of the user's meeting reaches them, with the meeting's views. */
interface UserComponentContext : ExtendedServiceRegistry {
    interface Meeting {
        fun getComponents(): Components

        /** The meeting's modules: its view components. */
        fun getModules(): Components = getComponents()
    }

    /** The meeting's view components; each null while the meeting shows none. */
    interface Components {
        fun getRealtimeSubtitleView(): RealtimeSubtitleView?

        /** The meeting's chat messages. */
        fun getChatView(): ChatView
    }
}
