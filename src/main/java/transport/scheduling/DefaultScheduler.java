/*
 * Accepts an event request and hands it to a background executor, which checks that the request's
 * backend is registered, lets that backend decorate the event context, then stores the event and
 * schedules upload work inside the guard's critical section. The outcome goes to the callback:
 * null on success, otherwise the exception that stopped it.
 */
package transport.scheduling;

import upload.Uploader;

import store.EventStore;

import sync.Guard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

import callback.Callback;

import runtime.EventContext;
import runtime.EventRequest;
import runtime.Transport;

import backends.Backend;
import backends.BackendRegistry;

public class DefaultScheduler implements Scheduler2 {
    private static final Logger logger = Logger.getLogger(Transport.class.getName());
    private final Executor executor;
    private final BackendRegistry backends;
    private final Uploader workScheduler;
    private final EventStore eventStore;
    private final Guard guard;

    @Inject
    public DefaultScheduler(Executor executor, BackendRegistry backends, Uploader workScheduler, EventStore eventStore, Guard guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    /**
     * Runs the store write before the upload request, both under the guard; the null return only
     * serves as the lambda's result.
     */
    private Object persistAndSchedule(final EventRequest request, final EventContext eventContext) {
        this.eventStore.persist(request, eventContext);
        this.workScheduler.schedule(request, 1);
        return null;
    }

    private void scheduleInternal(final EventRequest request, final Callback callback, final EventContext eventContext) {
        try {
            final Backend backend = this.backends.get(request.getBackendName());
            // An unknown backend name is reported to the callback as an IllegalArgumentException,
            // and nothing is stored or scheduled.
            if (backend == null) {
                final String format = String.format("Transport backend '%s' is not registered", request.getBackendName());
                DefaultScheduler.logger.warning(format);
                callback.onSchedule(new IllegalArgumentException(format));
            }
            else {
                final EventContext decorated = backend.decorate(eventContext);
                this.guard.runCriticalSection(() -> this.persistAndSchedule(request, decorated));
                callback.onSchedule(null);
            }
        }
        catch (Exception ex) {
            DefaultScheduler.logger.warning("Error scheduling event " + ex.getMessage());
            callback.onSchedule(ex);
        }
    }

    @Override
    public void schedule(final EventRequest eventRequest, final EventContext eventContext, final Callback callback) {
        // Returns once the task is handed to the executor; the callback then fires from that task.
        this.executor.execute(() -> this.scheduleInternal(eventRequest, callback, eventContext));
    }
}
