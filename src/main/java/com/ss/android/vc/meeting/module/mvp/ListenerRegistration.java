/*
 * A handle whose remove() takes its listener out of the host's list.
 */
package com.ss.android.vc.meeting.module.mvp;

/** A listener's place in a {@link ListenerHost}: removing it stops the listener hearing more. */
public interface ListenerRegistration<L> {
    void remove();
}
