/*
 * Holds one list of VirtualBackgroundInfo, which is null until set.
 */
package com.ss.android.lark.pb.videoconference.v1;

import java.util.List;

/** The server's answer to asking for the user's virtual backgrounds. */
public class GetVcVirtualBackgroundResponse {
    public List<VirtualBackgroundInfo> infos;
}
