/*
 * Declares video-call settings: the ringtone name, the custom ringtone page, closing meeting
 * notifications, and availability.
 */
package settings.dependency

import android.content.Context
import com.norriren.framework.callback.IGetDataCallback

interface VCDependency2 {
    fun getMeetingRingToneName(callback: IGetDataCallback<String?>)
    fun isCustomRingToneSupported(): Boolean
    fun openCustomRingTonePage(context: Context?, requestCode: Int)
    /**
     * Both notification methods answer asynchronously through IGetDataCallback with a nullable
     * Boolean.
     */
    fun getCloseVCNotification(callback: IGetDataCallback<Boolean?>)
    fun onCloseVCNotification(
        closeVCNotification: Boolean,
        callback: IGetDataCallback<Boolean?>
    )
    fun isVcAvailable(): Boolean
}
