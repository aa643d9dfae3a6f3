/*
 * Holds three boxed fields, each null when not sent.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A whiteboard page as the meeting server sends it: its id, number and whether it is shared. */
public class WhiteboardPage {
    public Long page_id;
    public Integer page_num;
    public Boolean is_sharing;
}
