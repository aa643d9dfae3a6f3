package com.ss.android.vc.meeting.module;

/** The root of a meeting's controls, that each module's router and facade reach the others through. */
public interface VcRootControl {
}
