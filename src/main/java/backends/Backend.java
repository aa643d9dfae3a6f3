/*
 * Lets each backend enrich an event context and return the context to store.
 */
package backends;

import runtime.EventContext;

/** A destination of events; it adds what it needs to an event's context before it is stored. */
public interface Backend {
    EventContext decorate(EventContext eventContext);
}
