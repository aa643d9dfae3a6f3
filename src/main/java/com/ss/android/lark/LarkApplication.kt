/*
 * Sets the program up once per process in onCreate: static handles to the Application and the
 * activity lifecycle callbacks come first, then Fresco, then Koin with LarkApplication's own
 * Application and Context bindings plus AppModules.all, then the reporters, plugins, preloads and
 * monitor. The companion's instance gives code without a Context this Application.
 */
package com.ss.android.lark

import android.app.Application
import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.valreria.common.apphost.AppHost
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import space.SpacePreloader

/**
 * The program's Application: holds the application context for the code that asks for it,
 * and starts Koin with every part's module (see [AppModules]), so that
 * `KoinJavaComponent.get` finds the services.
 */
class LarkApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Set alongside instance, before any service is built, so both handles are ready for
        // everything below.
        app.runtime2.AppContextHolder.application = this
        registerActivityLifecycleCallbacks(app.fragment.observer.ActivityStack)
        // Told after the activity stack, whose count of started activities it reads.
        registerActivityLifecycleCallbacks(com.ss.android.lark.appcontext.applifecycle2.api.AppLifecycleCompat)
        // The activity stack starts tracking before the first activity is created.
        AppHost.activityStackManager
        // Image views: Fresco with its Java memory and codecs, so it needs no native libraries.
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build(),
            null,
            false,
        )
        // startKoin throws when a global Koin context already exists, so any earlier one is
        // stopped first; stopKoin does nothing when none is running.
        stopKoin()
        startKoin {
            modules(module {
                // Application and Context are one object, and bindings in AppModules that get()
                // either type receive this instance.
                single<Application> { this@LarkApplication }
                single<Context> { this@LarkApplication }
            })
            // Loaded in the same startKoin as the module above, so the createdAtStart singles,
            // built as Koin starts, can already resolve Application and Context.
            modules(AppModules.all)
        }
        // The audio helpers report through the program's statistics; no network-quality source is built.
        services.ServiceHub.register(object : services.ServiceHub.Reporter {
            // Every event goes on to Statistics.sendEvent with the same name and parameters.
            override fun report(event: String, params: org.json.JSONObject) =
                com.ss.android.lark.statistics.Statistics.sendEvent(event, params)
        }, null)
        // The messenger's extension plugins.
        com.ss.android.lark.im.base.ImExtensionManager.install(votemessage.VotePlugin2())
        com.ss.android.lark.im.base.ImExtensionManager.install(com.ss.android.lark.biz.im.api.chat.setting.ChatSettingPlugin())
        // The page pool, when its gate is on.
        com.ss.android.lark.torbetro.TorbeTroManager.installIfEnabled(this)
        // The documents' main tab is built ahead, for its screen to take when it opens.
        SpacePreloader.getInstance().preload(this)
        // The Rust SDK's tracking pushes go on to the statistics.
        rust.track.RustTrackService.getInstance().init()
        // The memory monitor: polls the heap and the processes' PSS while in the foreground, hears
        // trim-memory calls and measures the scenes that MonitorModule starts.
        com.ss.android.lark.monitor.MonitorModule.getInstance().install(
            quatenex.QuateNexMonitor(com.ss.android.lark.monitor.MetricsConfig(this, getProcessName() ?: packageName))
        )
    }

    companion object {
        /** The running Application; set before anything else starts. */
        @JvmStatic
        lateinit var instance: LarkApplication
            private set
    }
}
