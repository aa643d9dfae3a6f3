/*
 * Holds one plain access record: the expire time starts at 0, and both flags stay null until
 * something sets them.
 */
package com.ss.android.lark.pb.videochat_my_ai;

/** Whether the user may try a feature, until when, and whether the trial popup was shown. */
public class QualifyAccess {
    public Boolean maccess;
    public Integer mexpire_time = 0;
    public Boolean mpopup_shown;
}
