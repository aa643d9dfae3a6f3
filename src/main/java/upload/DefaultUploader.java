/*
 * Works out a backend's next upload time and writes it to the event store; it never runs the
 * upload itself.
 */
package upload;

import android.content.Context;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import runtime.EventRequest;
import store.EventStore;

/**
 * Plans each backend's next upload: the delay grows with the attempt number as the scheduler
 * config says, counted from the time the backend may next be called, and is recorded in the store.
 */
public final class DefaultUploader implements Uploader {
    private final Context context;
    private final EventStore eventStore;
    private final SchedulerConfig config;

    public DefaultUploader(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }

    @Override
    public void schedule(EventRequest request, int attemptNumber) {
        String backend = request.getBackendName();
        // The backend's recorded next call time is the base from which the config computes the
        // delay.
        long nextCallTime = eventStore.getNextCallTime(backend);
        // Every request uses DEFAULT priority here, so only the backend's time and the attempt
        // number change the delay.
        long delay = config.getScheduleDelay(Priority.DEFAULT, nextCallTime, attemptNumber);
        // The delay is added to the current time, not to nextCallTime, so a positive delay always
        // stores a time in the future.
        eventStore.recordNextCallTime(backend, System.currentTimeMillis() + delay);
    }
}
