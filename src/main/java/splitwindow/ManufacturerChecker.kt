/*
 * Compares Build.MANUFACTURER against fixed names, ignoring case, so callers can branch on the
 * device maker; each check reads the value fresh on every call.
 */
package splitwindow

import android.os.Build

object ManufacturerChecker {
    fun isHuawei(): Boolean {
        return Build.MANUFACTURER.equals("Huawei", ignoreCase = true)
    }

    fun isOppo(): Boolean {
        return Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
    }

    fun isXiaomi(): Boolean {
        return Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
    }
}
