/*
 * Declares notification settings backed by passport. Local switches use synchronous getters and
 * setters, and device-level changes report their results through IGetDataCallback.
 */
package settings.dependency

import com.norriren.framework.callback.IGetDataCallback

interface PassportDependency {
    /**
     * The ISO code is delivered through the callback instead of being returned.
     */
    fun getIsoCode(key: String?, callback: IGetDataCallback<String?>)
    fun isCloseAtMessageNotification(): Boolean
    fun closeAtMessageNotification(close: Boolean)
    fun getSpecialFocusSwitchStatus(): Boolean
    fun updateSpecialFocusSwitch(enable: Boolean)
    /**
     * Paired with closeNotifyAfterDeskLogin below as its getter.
     */
    fun isCloseNotifyAfterDeskLogin(): Boolean
    fun closeNotifyAfterDeskLogin(close: Boolean)

    // 1. 修改被@消息是否需要通知的权限
    fun putDeviceAtNotifySetting(
        isNotify: Boolean,
        callback: IGetDataCallback<String?>
    )

    // 2. 修改新消息是否需要通知的权限
    fun putDeviceNotifySetting(
        isNotify: Boolean,
        callback: IGetDataCallback<String?>
    )

    // 3. 修改特别关注通知是否需要通知的权限
    fun putDeviceSpecialFocusSetting(
        isNotify: Boolean,
        callback: IGetDataCallback<String?>
    )
}
