/*
 * Holds three plain fields, each null until set.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A meeting user on one device: user id, device id and participant type number. */
public class ByteviewUser {
    public String user_id;
    public String device_id;
    public Integer user_type;
}
