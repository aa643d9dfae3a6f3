/*
 * Holds three volatile flags. The setters keep a hand raised only while the meeting is a webinar:
 * turning webinar off lowers the hand, and raising it before webinar is on leaves it down.
 */
package com.ss.vc.core.inmeeting.module.webinar

/** The program's webinar state of one meeting: whether it is a webinar and this attendee's hand. */
class WebinarModel : IWebinarModel {
    @Volatile
    private var webinar = false

    @Volatile
    private var handRaised = false

    @Volatile
    private var host = false

    override fun isWebinar(): Boolean = webinar

    override fun isHandRaised(): Boolean = handRaised

    override fun isHost(): Boolean = host

    fun setHost(host: Boolean) {
        this.host = host
    }

    fun setWebinar(webinar: Boolean) {
        this.webinar = webinar
        if (!webinar) handRaised = false
    }

    /** Raises or lowers this attendee's hand; only an attendee of a webinar raises one. */
    fun setHandRaised(raised: Boolean) {
        handRaised = raised && webinar
    }
}
