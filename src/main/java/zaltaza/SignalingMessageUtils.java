/*
 * Serializes a signaling message into a byte frame: one byte for the room message context, one for
 * the message type, then the protobuf encoding. ByteArrayOutputStream.write(int) keeps only the
 * low eight bits of each header value.
 */
package zaltaza;

import com.bytedance.sysanix.media.utils.LogUtil;
import com.norriren.share.pb.p2p.SignalChannelMessage;
import com.ss.android.vc.irtc.impl.widget.rtcroommessage.RoomMessageContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SignalingMessageUtils {
    private static final String TAG = "SignalingMessageUtils";

    public static byte[] buildMessage(SignalChannelMessage message) {
        LogUtil.i(TAG, "buildMessage " + message.toString());

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        os.write(RoomMessageContext.VC_P2P.getValue());
        os.write((byte)message.type.getValue());

        // If encoding fails, the error is logged, and the two header bytes plus whatever was
        // already written are still returned.
        try {
            SignalChannelMessage.ADAPTER.encode(os, message);
        } catch (IOException e) {
            LogUtil.e(TAG, "buildMessage failure: " + e.getCause());
        }

        return os.toByteArray();
    }
}
