/*
 * Contract for submitting an event request with its context, reporting the outcome through a
 * callback.
 */
package transport.scheduling;

import callback.Callback;

import runtime.EventContext;
import runtime.EventRequest;

public interface Scheduler2 {
    void schedule(EventRequest eventRequest, EventContext eventContext, Callback callback);
}
