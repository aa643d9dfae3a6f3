package picker.factory2

import app.report7.ModuleLogger
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.lark.log.Log

/**
 * Loads the registered PickerFactory, falling back to MissingPickerFactory when none is found or loading fails.
 */
internal object PickerFactoryLoader {
    /**
     * Never throws and never returns null: both an absent registration and any Throwable during
     * loading yield MissingPickerFactory.
     */
    fun loadFactory(): PickerFactory {
        return try {
            ClaymoreServiceLoader.loadFirstOrNull(PickerFactory::class.java)
                ?: MissingPickerFactory
        } catch (e: Throwable) {
            ModuleLogger.recordLogSite("modules/platform-feature/picker/", "PickerFactoryLoader", "32")
            Log.e("PickerFactoryLoader", "load PickerFactory failed", e)
            MissingPickerFactory
        }
    }
}
