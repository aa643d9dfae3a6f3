/*
 * Creates DefaultScheduler instances for dependency injection: create and the constructor only
 * keep five providers, and get resolves each one on every call and passes the results to
 * newInstance, which calls the DefaultScheduler constructor directly. newInstance can also be used
 * on its own when the five dependencies are already at hand.
 */
package transport.scheduling;

import upload.Uploader;

import store.EventStore;

import sync.Guard;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import backends.BackendRegistry;

public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<BackendRegistry> backendsProvider;
    private final Provider<Uploader> uploaderProvider;
    private final Provider<EventStore> eventStoreProvider;
    private final Provider<Guard> guardProvider;

    public DefaultSchedulerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> backendsProvider, Provider<Uploader> uploaderProvider, Provider<EventStore> eventStoreProvider, Provider<Guard> guardProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.uploaderProvider = uploaderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.guardProvider = guardProvider;
    }

    /**
     * Parameter order must match the constructor: executor, backend registry, uploader, event
     * store, guard; the providers are all typed differently, so a swap fails to compile.
     */
    public static DefaultSchedulerFactory create(Provider<Executor> provider, Provider<BackendRegistry> provider2, Provider<Uploader> provider3, Provider<EventStore> provider4, Provider<Guard> provider5) {
        return new DefaultSchedulerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static DefaultScheduler newInstance(Executor executor, BackendRegistry backendRegistry, Uploader uploader, EventStore eventStore, Guard guard) {
        return new DefaultScheduler(executor, backendRegistry, uploader, eventStore, guard);
    }

    @Override
    public DefaultScheduler get() {
        // A fresh DefaultScheduler comes back from every get call.
        return newInstance(executorProvider.get(), backendsProvider.get(), uploaderProvider.get(), eventStoreProvider.get(), guardProvider.get());
    }
}
