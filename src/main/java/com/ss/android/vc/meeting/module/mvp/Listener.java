package com.ss.android.vc.meeting.module.mvp;

/** A listener that a {@link ListenerHost} tells of changes of a value of type T. */
public interface Listener<T> {
}
