/*
 * Identifies a remote stream by room, user and stream index; the fields are public and are also
 * exposed through getters.
 */
package rtc2;

import com.ss.android.vc.irtc.StreamIndex;

public class RemoteAudioStream {
    public String roomId;
    public String userId;
    public StreamIndex streamIndex;

    public RemoteAudioStream(String roomId, String userId, StreamIndex streamIndex) {
        this.roomId = roomId;
        this.userId = userId;
        this.streamIndex = streamIndex;
    }

    public String getRoomId() {
        return roomId;
    }

    public StreamIndex getStreamIndex() {
        return streamIndex;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // The text labels the value RemoteStreamKey, so log lines show that name rather than the
        // class name.
        return "RemoteStreamKey{" +
                "roomId='" + roomId + '\'' +
                ", userId='" + userId + '\'' +
                ", streamIndex=" + streamIndex +
                '}';
    }
}
