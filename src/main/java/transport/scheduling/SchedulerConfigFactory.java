/*
 * Supplies the SchedulerConfig for injection: get reads a Config from its provider and passes it
 * to provideConfig, which delegates to SchedulingConfigModule and fails with an error message if
 * that returns null.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import timing.Config;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import inject.Preconditions2;

import javax.inject.Provider;

public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
    private final Provider<Config> configProvider;

    public SchedulerConfigFactory(Provider<Config> clockProvider) {
        this.configProvider = clockProvider;
    }

    public static SchedulerConfigFactory create(Provider<Config> clockProvider) {
        return new SchedulerConfigFactory(clockProvider);
    }

    public static SchedulerConfig provideConfig(Config clock) {
        return Preconditions2.checkNotNullWithMessage(SchedulingConfigModule.provideSchedulerConfig(clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SchedulerConfig get() {
        // The Config is fetched anew on each get, so each call goes through provideConfig again.
        return provideConfig(configProvider.get());
    }
}
