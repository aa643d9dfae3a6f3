/*
 * Keeps a list of listeners for a meeting service and holds its session weakly, so the host never
 * keeps the session alive; session() and getMeetingSession() read the same reference. addListener
 * ignores null and listeners already added, and returns a registration whose remove() calls
 * removeListener.
 */
package com.ss.android.vc.meeting.module.mvp;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.fragment.presenter.MeetingSession;

/**
 * A meeting service that keeps listeners and tells them of its changes. It holds its session weakly:
 * once the session is gone, {@link #session()} is null.
 */
public class ListenerHost<L extends Listener<?>> {
    private final WeakReference<MeetingSession> sessionRef;
    /**
     * The list is copy-on-write, so iterating getListeners while a listener adds or removes itself
     * walks the old snapshot without a ConcurrentModificationException.
     */
    private final List<L> listeners = new CopyOnWriteArrayList<>();

    public ListenerHost(MeetingSession session) {
        this.sessionRef = new WeakReference<>(session);
    }

    public MeetingSession session() {
        return sessionRef.get();
    }

    public MeetingSession getMeetingSession() {
        return sessionRef.get();
    }

    /** Adds the listener once (adding it again does nothing); the registration removes it. */
    public ListenerRegistration<L> addListener(L listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return () -> removeListener(listener);
    }

    public void removeListener(L listener) {
        listeners.remove(listener);
    }

    /** The listeners in the order they were added; safe to walk while they change. */
    public List<L> getListeners() {
        return listeners;
    }
}
