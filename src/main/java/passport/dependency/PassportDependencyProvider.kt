/*
 * Declares what the host supplies to passport code: a nullable nested dependency with a device
 * service and a login flag, plus a separate login check.
 */
package passport.dependency

import com.ss.android.lark.passport.signinsdk_api.interfaces.IDeviceService

/**
 *
 * Description:對外提供的依賴接口
 *
 */

interface PassportDependencyProvider {
    fun getPassportDependency(): PassportDependency?

    fun isLogin2(): Boolean

    interface PassportDependency {
        fun getDeviceService(): IDeviceService
        val isLogin: Boolean

    }
}
