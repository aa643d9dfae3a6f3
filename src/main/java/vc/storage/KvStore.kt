/*
 * Stores and reads Boolean, Int, Long, Float and String values by key in two preference
 * repositories. put and get use the global-scope repo of MoveViewModel.webView, while putOrUpdate
 * and getOrDefault use its user-scope repo. The runtime type of the passed value picks which typed
 * repo call is made. On reads, that same value is the default.
 */
package vc.storage

import app.bridge18.KeyValueStore
import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.vc.base.platform.impl.Logger
import javax.inject.Inject
import javax.inject.Singleton
import scope.MoveViewModel

@Singleton
class KvStore @Inject constructor() : KeyValueStore {

    private var tag = "OhVCSpHelperUtils"

    /**
     * A value of any other type is not stored; the only trace is an info log.
     */
    override fun <T : Any> put(key: String, value: T) {
        when (value) {
            is Boolean -> {
                getGlobalRepo().putBoolean(key, value)
            }
            is Int -> {
                getGlobalRepo().putInt(key, value)
            }
            is Long -> {
                getGlobalRepo().putLong(key, value)
            }
            is Float -> {
                getGlobalRepo().putFloat(key, value)
            }
            is String -> {
                getGlobalRepo().putString(key, value)
            }
            else -> {
                Logger.logInfo(tag, "putKV", "Unsupported types")
            }
        }
    }

    /**
     * Uses the same type dispatch as put, but writes to the user-scope repo and logs unsupported
     * types under putUserKV.
     */
    override fun <T : Any> putOrUpdate(key: String, value: T) {
        when (value) {
            is Boolean -> {
                getUserRepo().putBoolean(key, value)
            }
            is Int -> {
                getUserRepo().putInt(key, value)
            }
            is Long -> {
                getUserRepo().putLong(key, value)
            }
            is Float -> {
                getUserRepo().putFloat(key, value)
            }
            is String -> {
                getUserRepo().putString(key, value)
            }
            else -> {
                Logger.logInfo(tag, "putUserKV", "Unsupported types")
            }
        }
    }

    /**
     * value is the default the repo returns when key is absent. For example, get("k", 0L) calls
     * getLong and yields the stored Long, or 0 if nothing is stored.
     */
    override fun <T : Any> get(key: String, value: T): T? {
        val result = when (value) {
            is Boolean -> {
                getGlobalRepo().getBoolean(key, value)
            }
            is Int -> {
                getGlobalRepo().getInt(key, value)
            }
            is Long -> {
                getGlobalRepo().getLong(key, value)
            }
            is Float -> {
                getGlobalRepo().getFloat(key, value)
            }
            is String -> {
                getGlobalRepo().getString(key, value)
            }

            else -> {
                // An unsupported type yields false instead of the passed default.
                false
            }
        }
        // T is erased at runtime, so this cast does not check the result against the caller's
        // type.
        return result as? T
    }

    /**
     * Runs the same lookup as get, but against the user-scope repo.
     */
    override fun <T : Any> getOrDefault(key: String, value: T): T? {
        val result = when (value) {
            is Boolean -> {
                getUserRepo().getBoolean(key, value)
            }
            is Int -> {
                getUserRepo().getInt(key, value)
            }
            is Long -> {
                getUserRepo().getLong(key, value)
            }
            is Float -> {
                getUserRepo().getFloat(key, value)
            }
            is String -> {
                getUserRepo().getString(key, value)
            }
            else -> {
                false
            }
        }

        return result as? T
    }

    /**
     * Both repos are fetched anew on every call; they differ in the scope they are built from and
     * in the last flag.
     */
    fun getUserRepo(): PrivaRen {
        return LarkQuavaRa.getSpRepo(MoveViewModel.webView.userScope(), null, false)
    }

    fun getGlobalRepo(): PrivaRen {
        return LarkQuavaRa.getSpRepo(MoveViewModel.webView.globalScope(), null, true)
    }
}
