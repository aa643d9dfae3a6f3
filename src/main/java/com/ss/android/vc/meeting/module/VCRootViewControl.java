package com.ss.android.vc.meeting.module;

/** The root of a meeting's views, that each module's router reaches the other views through. */
public interface VCRootViewControl {
    /** The meeting's view component of that class (also among the children's, when asked); null when none shows. */
    <T> T findComponent(Class<T> clazz, boolean includeChildren);
}
