package com.ss.android.lark.notification.export;

import android.content.Context;

import com.ss.android.lark.notification.export.entity.Notice;

/**
 * One kind of notification: how a pushed notice becomes this kind's notice (converter), what
 * runs when it is handled (callback), how it is shown (displayer, with its image info I) and the
 * channel it goes to.
 */
public abstract class AbstractNotification<N extends Notice, I> {

    /** Turns a pushed notice into this kind's notice; null when it is not one of them. */
    public interface NoticeConverter<N extends Notice> {
        /**
         * Takes any Notice, so the converter must check the kind itself.
         */
        N convert(Notice notice);
    }

    /** Runs when a notice of this kind is handled. */
    public interface NoticeCallback {
        void onNotice(Notice notice);
    }

    /** Handles the notices of one kind (e.g. reports them). */
    public interface NoticeHandler<T extends Notice> {
        void handle(T notice);
    }

    /** Shows a notice with its image info. */
    public abstract static class AbstractNotificationDisplayer<I> {
        public abstract void display(Context context, Notice notice, I imageInfo);
    }

    public abstract NoticeConverter<N> getNoticeConverter();

    public abstract NoticeCallback getNoticeCallback();

    public abstract AbstractNotificationDisplayer<I> getDisplayer();

    public abstract int getChannelType();
}
