package com.ss.android.lark

import android.app.Application
import android.content.Context
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The program's Application: holds the application context for the code that asks for it,
 * and starts Koin with every part's module (see [AppModules]), so that
 * `KoinJavaComponent.get` finds the services.
 */
class LarkApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        app.runtime2.AppContextHolder.application = this
        registerActivityLifecycleCallbacks(app.fragment.observer.ActivityStack)
        stopKoin()
        startKoin {
            modules(module {
                single<Application> { this@LarkApplication }
                single<Context> { this@LarkApplication }
            })
            modules(AppModules.all)
        }
    }

    companion object {
        /** The running Application; set before anything else starts. */
        @JvmStatic
        lateinit var instance: LarkApplication
            private set
    }
}
