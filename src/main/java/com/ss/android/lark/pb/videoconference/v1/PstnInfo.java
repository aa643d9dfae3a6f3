/*
 * Holds two strings for a phone participant, both null until set.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A participant who joined by phone: the number dialled from and the name shown for it. */
public class PstnInfo {
    public String main_address;
    public String display_name;
}
