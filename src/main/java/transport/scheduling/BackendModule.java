/*
 * Binds the Uploader type to a DefaultUploader built from the context, event store and scheduler
 * config; BackendFactory calls provideBackend to fill that binding.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.Module;
import com.google.android.datatransport.runtime.dagger.Provides;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import upload.DefaultUploader;
import upload.Uploader;

import store.EventStore;

import timing.Config;

@Module
public abstract class BackendModule {
    @Provides
    static Uploader provideBackend(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Config clock) {
        return new DefaultUploader(context, eventStore, schedulerConfig);
    }
}
