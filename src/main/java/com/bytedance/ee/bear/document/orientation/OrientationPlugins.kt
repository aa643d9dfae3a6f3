/*
 * Declares two open base classes for page plugins. The sensor plugin wraps each landscape flag in
 * a SceneContext and keeps the latest one in a LiveData for observers.
 */
package com.bytedance.ee.bear.document.orientation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ee.util.orientation.SceneContext

/** A document page's plugin that reads how the device is held; [onOrientationChanged] posts each reading to [getOrientation]. */
open class BaseSensorOrientationDetectorPlugin {
    private val orientation = MutableLiveData<SceneContext>()

    fun getOrientation(): LiveData<SceneContext> = orientation

    fun onOrientationChanged(landscape: Boolean) {
        // Sets value directly, which must be done on the main thread.
        orientation.value = SceneContext(landscape)
    }
}

/** A document page's plugin that leaves the page's orientation free, so the page turns with the device. */
open class BaseUnspecifiedOrientationPlugin
