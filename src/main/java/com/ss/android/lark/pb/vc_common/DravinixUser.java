package com.ss.android.lark.pb.vc_common;

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser;

/** A meeting user as the common meeting messages carry it: the same fields as {@link ByteviewUser}. */
public class DravinixUser extends ByteviewUser {
}
