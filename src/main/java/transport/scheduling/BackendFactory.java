/*
 * Builds the Uploader for dependency injection: get pulls a Context, EventStore, SchedulerConfig
 * and Config from the four providers on each call and passes them to proxyProvideBackend, which
 * delegates to BackendModule.provideBackend and rejects a null result. create and the constructor
 * only store the providers, so no dependency is resolved until get runs.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import upload.Uploader;

import store.EventStore;

import timing.Config;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import inject.Preconditions2;

import javax.inject.Provider;

public final class BackendFactory implements Factory<Uploader> {

    private final Provider<Context> contextProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<SchedulerConfig> configProvider;
    private final Provider<Config> clockProvider;

    public BackendFactory(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> configProvider, Provider<Config> clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    public static BackendFactory create(Provider<Context> contextProvider, Provider<EventStore> eventStoreProvider, Provider<SchedulerConfig> configProvider, Provider<Config> clockProvider) {
        return new BackendFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }

    public static Uploader proxyProvideBackend(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Config clock) {
        // A null from provideBackend is turned into an error carrying this message rather than
        // being handed back to the injector.
        return Preconditions2.checkNotNullWithMessage(BackendModule.provideBackend(context, eventStore, schedulerConfig, clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Uploader get() {
        // Each call asks every provider again, so whether the same instances come back depends on
        // how those providers are scoped.
        return proxyProvideBackend(contextProvider.get(), eventStoreProvider.get(), configProvider.get(), clockProvider.get());
    }
}
