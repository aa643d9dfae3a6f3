// Stand-in for the RTC engine's description of a published stream.
package com.ss.android.vc.irtc;

public class VcByteStream {
    private String userId;

    /** The RTC join id of the user who publishes the stream. */
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
