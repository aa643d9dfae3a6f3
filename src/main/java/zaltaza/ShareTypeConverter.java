/*
 * Maps the protobuf share type onto the session config's enum, giving each of the four listed
 * constants a direct counterpart.
 */
package zaltaza;

import com.bytedance.sysanix.p2p.P2PSessionConfig;
import com.norriren.share.pb.p2p.ShareType;

public class ShareTypeConverter {
    /**
     * pbShareType must be non-null, because a switch on a null enum throws NullPointerException.
     */
    static P2PSessionConfig.ShareType convertShareType(ShareType pbShareType) {
        switch (pbShareType) {
            case emMeeting1v1:
                return P2PSessionConfig.ShareType.kP2PMeeting1v1;
            case emShareToBox:
                return P2PSessionConfig.ShareType.kP2PShareScreenCast;
            case emShareToRoom:
                return P2PSessionConfig.ShareType.kP2PShareScreenToRoom;
            case emRelay:
                return P2PSessionConfig.ShareType.kP2PRelay;
            // Any other constant becomes kP2PUnknown.
            default:
                return P2PSessionConfig.ShareType.kP2PUnknown;
        }
    }
}
