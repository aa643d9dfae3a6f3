/*
 * Implementations decide when a backend's stored events are sent next.
 */
package upload;

import runtime.EventRequest;

/** Schedules the upload of the events stored for a request's backend. */
public interface Uploader {
    void schedule(EventRequest request, int attemptNumber);
}
