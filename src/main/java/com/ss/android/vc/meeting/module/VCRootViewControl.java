package com.ss.android.vc.meeting.module;

/** The root of a meeting's views, that each module's router reaches the other views through. */
public interface VCRootViewControl {
}
