/*
 * Public mutable fields, all null until assigned; mconfirm_status is a raw boxed Integer, with no
 * enum here.
 */
package com.ss.android.lark.pb.vc_common;

/** An interpreter's languages (language codes) and confirmation as the server sends them. */
public class InterpreterSetting {
    public String mfirst_language;
    public String msecond_language;
    public String minterpreting_language;
    public Integer mconfirm_status;
    public String muser_id;
}
