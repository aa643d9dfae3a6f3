/*
 * Binds SchedulerConfig to the library's default configuration for the given Config, which
 * SchedulerConfigFactory fetches through provideSchedulerConfig.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.dagger.Module;
import com.google.android.datatransport.runtime.dagger.Provides;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import timing.Config;

@Module
public abstract class SchedulingConfigModule {
    @Provides
    static SchedulerConfig provideSchedulerConfig(Config clock) {
        return SchedulerConfig.getDefault(clock);
    }
}
