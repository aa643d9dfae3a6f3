/*
 * Reports visibility thresholds for one watched view at most once per key, remembering the highest
 * ratio already passed to the params callback.
 */
package view.exposure

import android.text.TextUtils
import android.view.View
import java.lang.ref.WeakReference

class ExposureItem(private val params: ExposureParams) {
    private val cache: MutableMap<String, Float> by lazy {
        HashMap<String, Float>()
    }

    val viewRef: WeakReference<View> = params.viewRef
    val ratios: FloatArray = params.ratios.sortedArrayDescending()

    val positions: List<Int> = params.positions
    val isRepeatable: Boolean = params.isRepeatable

    fun getKey(): String = params.key()

    private fun hasReached(key: String, ratio: Float): Boolean {
        return if (key.isBlank()) false else (cache[key] ?: -1F) >= ratio
    }

    private fun recordRatio(key: String, ratio: Float) {
        if (!hasReached(key, ratio)) {
            cache[key] = ratio
            params.callback(ratio)
        }
    }

    fun notifyRatios(key: String?, ratios: FloatArray) {
        if (key != null && !TextUtils.isEmpty(key)) {
            // Ratios arrive largest first, so only the largest fires: for 1.0 and 0.5, 1.0 is
            // recorded and 0.5 counts as reached, and a later call with only 0.5 does nothing.
            ratios.forEach { ratio ->
                if (!hasReached(key, ratio)) {
                    recordRatio(key, ratio)
                }
            }
        }
    }

    companion object
}
