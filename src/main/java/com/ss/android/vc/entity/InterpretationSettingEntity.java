/*
 * Carries the interpretation on flag and the interpreter list as public fields, both null until
 * assigned.
 */
package com.ss.android.vc.entity;

import java.util.ArrayList;

/** A meeting's interpretation: whether it is on, and its interpreters. */
public class InterpretationSettingEntity {
    public Boolean isOpenInterpretation;
    public ArrayList<SetInterpreter> interpreterSettings;
}
