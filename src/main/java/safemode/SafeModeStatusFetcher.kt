/*
 * Contract for reporting whether safe mode is on through an asynchronous callback.
 */
package safemode

import com.norriren.framework.callback.IGetDataCallback

interface SafeModeStatusFetcher {
    fun fetchSafeModeStatus(callback: IGetDataCallback<Boolean>)
}
