/*
 * Keeps one string in memory, read once from passport storage when the object is first used and
 * replaceable through setCachedValue. When that string is empty, resolveValue builds a key from
 * login state and device info and passes it through CryptoUtils.digest instead.
 */
package passport.cache

import android.text.TextUtils
import com.ss.android.lark.passport.base.core.legacy.universal_storage.PassportQuavaRa
import com.ss.android.lark.passport.infra.service.ServiceFinder
import com.ss.android.lark.passport.infra.util.DeviceInfoUtil
import crypto2.CryptoUtils

object PassportSessionCache {

    /**
     * A null from storage becomes an empty string, which sends resolveValue down its fallback
     * path.
     */
    private var cachedValue: String = PassportQuavaRa.getInstance().get(EmptyStringKey.emptyKey) ?: ""

    @JvmStatic
    fun decodeValue(value: String): String {
        return CryptoUtils.maskSensitive(value)
    }

    @JvmStatic
    fun decodeOrEmpty(value: String?): String {
        // Null input returns an empty result without calling CryptoUtils.
        if (value == null) {
            return ""
        }
        return CryptoUtils.digest(value, "")
    }

    /**
     * The key starts with 1 when logged in and 0 otherwise, so a logged-in device gives "188"
     * followed by its device info.
     */
    private fun buildCacheKey(): String {
        return when {
            ServiceFinder.getCommonService().isLogin -> "1"
            else -> "0"
        } + "88" + DeviceInfoUtil.getDeviceInfo()
    }

    @JvmStatic
    fun setCachedValue(value: String) {
        if (TextUtils.isEmpty(value)) {
            cachedValue = ""
        }
        cachedValue = value
    }

    // Falls back to a value derived from the login state when nothing is cached; the result is not stored.
    fun resolveValue(): String {
        return if (cachedValue.isEmpty()) decodeOrEmpty(buildCacheKey()) else cachedValue
    }
}
