/*
 * The fields are primitive, so an unset page reads as id 0, number 0 and not sharing.
 */
package com.ss.android.lark.pb.vc_whiteboard;

/** A whiteboard page in the older whiteboard messages. */
public class WhiteboardPage {
    public long mpage_id;
    public int mpage_num;
    public boolean mis_sharing;
}
