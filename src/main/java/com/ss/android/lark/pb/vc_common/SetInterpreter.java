/*
 * Pairs an interpreter user with their settings in public mutable fields, each null until the
 * caller assigns it.
 */
package com.ss.android.lark.pb.vc_common;

import com.ss.android.lark.pb.videoconference.v1.ByteviewUser;

/** One interpreter of a meeting as the server sends it: the user, the languages, and whether to remove them. */
public class SetInterpreter {
    public ByteviewUser muser;
    public InterpreterSetting minterpreter_setting;
    public Boolean mis_delete_interpreter;
}
