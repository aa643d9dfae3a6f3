package app.mellafen

import com.ss.android.lark.mellafen.ScreenshotProtectionModule

@dagger.Module
abstract class ScreenProtectionModuleProvider {
    companion object {
        fun provideModule(): ScreenshotProtectionModule = ScreenshotProtectionModule.getInstance()
    }
}
