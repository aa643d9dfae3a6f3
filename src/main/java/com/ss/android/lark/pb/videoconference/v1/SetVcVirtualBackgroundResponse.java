/*
 * Holds the same list type that the get answer uses, so both can be read alike.
 */
package com.ss.android.lark.pb.videoconference.v1;

import java.util.List;

/** The server's answer to setting virtual backgrounds: the user's backgrounds after the change. */
public class SetVcVirtualBackgroundResponse {
    public List<VirtualBackgroundInfo> infos;
}
