package com.ss.android.lark.pb.videochat;

/** The server's push that a meeting's speakers changed. */
public class NotifySpeakerInfoChange {
}
