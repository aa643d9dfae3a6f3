package com.ss.android.lark.pb.videoconference.v1;

/** A participant's view settings as the meeting server sends them (no field is read). */
public class ViewUserSetting {
}
