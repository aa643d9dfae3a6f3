/*
 * Pairs a name with a VirtualBackground from the material package, both null until set.
 */
package com.ss.android.lark.pb.videoconference.v1;

import com.ss.android.lark.pb.videochat_material.VirtualBackground;

/** One virtual background a user has: its name and the background itself. */
public class VirtualBackgroundInfo {
    public String mname;
    public VirtualBackground mbackground;
}
