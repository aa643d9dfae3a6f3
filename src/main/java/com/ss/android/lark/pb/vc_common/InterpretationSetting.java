/*
 * Holds a meeting's interpretation state in public mutable fields, all null until assigned.
 */
package com.ss.android.lark.pb.vc_common;

import java.util.List;

/** A meeting's interpretation as the server sends it: whether it is on, and the interpreters. */
public class InterpretationSetting {
    public Boolean mis_open_interpretation;
    public List<SetInterpreter> minterpreter_settings;
}
