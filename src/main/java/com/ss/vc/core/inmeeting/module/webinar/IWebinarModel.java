/*
 * Read-only webinar flags for one meeting; key and key() give the same string, one as a field and
 * one through a static method.
 */
package com.ss.vc.core.inmeeting.module.webinar;

/**
 * The meeting's webinar state as its screens read it. A meeting keeps one in its model container
 * under {@link #key()}.
 */
public interface IWebinarModel {
    String key = "vc_webinar_model";

    static String key() {
        return key;
    }

    /** True when the meeting is a webinar. */
    boolean isWebinar();

    /** True while this attendee has raised their hand. */
    boolean isHandRaised();

    /** True when this user hosts the meeting. */
    boolean isHost();
}
