package com.ss.android.vc.meeting.module.mm.subtitle.control;

import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency;
import com.ss.android.vc.mvpBase.PresenterCreateListener;

import java.util.List;

import app.videochat.entity.LanguageDescriptionEntity;

/**
 * The meeting's subtitles as their dialogs reach them: whether they show, the spoken language and
 * the language they are translated into.
 */
public interface MMSubtitleHost extends PresenterCreateListener {
    /**
     * What the subtitle language dialogs ask of the subtitles; the spoken-language pickers, which
     * the same settings open, read it as their {@link HostView}.
     */
    interface MMSubtitleHostView extends HostView {
        boolean isMeetingActive();

        boolean isSubtitleVisible();

        boolean isSubtitleEnabled();

        void setSubtitleEnabled(boolean enabled);

        VideoChat getVideoChat();

        /** The languages the subtitles can be translated into. */
        List<LanguageDescriptionEntity> getSourceLanguages();

        /** The language the subtitles are shown in now. */
        LanguageDescriptionEntity getSourceLanguage();

        void setTranslateLanguage(LanguageDescriptionEntity language);
    }

    /** What the spoken-language panel asks of the subtitles. */
    interface HostView extends MeetingViewDependency {
        boolean isSubtitleVisible();

        VideoChat getVideoChat();

        /** The languages that can be picked as the spoken one. */
        List<LanguageDescriptionEntity> getTranslateLanguages();

        /** The language the meeting is spoken in, as picked. */
        LanguageDescriptionEntity getSpokenLanguage();

        void setSourceLanguage(LanguageDescriptionEntity language);
    }
}
