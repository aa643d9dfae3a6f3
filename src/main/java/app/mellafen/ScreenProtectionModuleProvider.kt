/*
 * Dagger module supplying ScreenshotProtectionModule from its getInstance factory.
 */
package app.mellafen

import com.ss.android.lark.mellafen.ScreenshotProtectionModule

@dagger.Module
abstract class ScreenProtectionModuleProvider {
    companion object {
        @dagger.Provides
        @JvmStatic
        fun provideModule(): ScreenshotProtectionModule = ScreenshotProtectionModule.getInstance()
    }
}
