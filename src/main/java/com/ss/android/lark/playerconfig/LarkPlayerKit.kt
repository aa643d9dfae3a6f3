/*
 * Each createEngine call makes a separate engine on the application context, sets the business and
 * scene tag on it, then applies the looper option from the setting.
 */
package com.ss.android.lark.playerconfig

import com.ss.android.lark.utils.LarkContext
import com.ss.ttvideoengine.TTVideoEngine

/**
 * Makes the video engines of each business (tagged with the business and its scene) and starts the
 * engines' shared data loader.
 */
object LarkPlayerKit {
    @JvmStatic
    fun createEngine(business: String, tag: String, setting: LarkPlayerSettings.NonStandardEngineSetting): TTVideoEngine {
        val engine = TTVideoEngine(LarkContext.getApplication(), 0)
        engine.setTag(business)
        engine.setSubTag(tag)
        engine.setIntOption(LarkPlayerSettings.OPTION_ENABLE_LOOPER, setting.enableLooper)
        return engine
    }

    @JvmStatic
    fun startDataLoader(business: String, tag: String) {
        // Starts the loader once for the whole app through TTVideoEngine's static method.
        TTVideoEngine.startDataLoader(LarkContext.getApplication())
    }
}
