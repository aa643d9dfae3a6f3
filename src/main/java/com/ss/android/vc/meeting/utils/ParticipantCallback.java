/*
 * Callback for name lookups: resolvers call onNameResolved or onFailed, and onNameResolved
 * forwards to onSuccess. An implementer can therefore override either the forwarding step or only
 * the success handler.
 */
package com.ss.android.vc.meeting.utils;

/** Hears a participant's display name once it is resolved. */
public interface ParticipantCallback {
    /** The name was resolved; null when it has none. */
    default void onSuccess(String name) {
    }

    /** The name could not be resolved. */
    default void onFailed() {
    }

    /** Called by the resolver with the name; hands it to {@link #onSuccess} unless overridden. */
    default void onNameResolved(String name) {
        onSuccess(name);
    }
}
