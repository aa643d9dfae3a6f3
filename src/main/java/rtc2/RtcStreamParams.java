/*
 * Carries meeting, user and device identity, a display name, a count and stream type and id
 * arrays; the no-argument constructor leaves the strings empty, count at 0 and both arrays null.
 */
package rtc2;

import android.text.TextUtils;

public class RtcStreamParams {
    public String meetingId = "";
    public String userId = "";
    public String deviceId = "";
    public String displayName = "";
    public int count;
    public int[] streamTypes;
    public String[] streamIds;

    public RtcStreamParams(String meetingId, String userId, String deviceId, String displayName, int count, int[] streamTypes, String[] streamIds) {
        this.meetingId = meetingId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.displayName = displayName;
        this.count = count;
        this.streamTypes = streamTypes;
        this.streamIds = streamIds;
    }

    public RtcStreamParams() {
    }

    /**
     * True only when userId, meetingId and deviceId are all null or empty; displayName is not
     * checked.
     */
    public boolean isIdentityEmpty() {
        return TextUtils.isEmpty(userId) && TextUtils.isEmpty(meetingId) && TextUtils.isEmpty(deviceId);
    }
}
