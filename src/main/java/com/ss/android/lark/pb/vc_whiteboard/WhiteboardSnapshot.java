/*
 * Public mutable fields; the ids and version default to 0, and the okio ByteString data stays null
 * until assigned.
 */
package com.ss.android.lark.pb.vc_whiteboard;

import okio.ByteString;

/** A whiteboard's state at one version: its id, page and raw snapshot data. */
public class WhiteboardSnapshot {
    public long mwhiteboard_id;
    public WhiteboardPage mpage;
    public long mlatest_down_version;
    public ByteString msnapshot_data;
}
