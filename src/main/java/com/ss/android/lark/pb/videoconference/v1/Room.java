/*
 * Holds four plain fields; capacity is a boxed Integer and null when not sent.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A meeting room as the server sends it: its id, name, building location and seats. */
public class Room {
    public String room_id;
    public String name;
    public String location;
    public Integer capacity;
}
