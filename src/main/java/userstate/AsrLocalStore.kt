/*
 * Persists the ASR key and token in a Keva repo. Each getter returns an empty string when nothing
 * is stored.
 */
package userstate

import com.bytedance.keva.Keva
import com.valreria.platform.service.ResourceServiceProxy

/**
 * 本地缓存 ASR key 与 token
 */
object AsrLocalStore {
    /**
     * The repo is opened on first use of the object, from the application given by
     * ResourceServiceProxy.
     */
    private val repo: Keva = Keva.getRepo(ResourceServiceProxy.getApplication(), 0)

    var asrKey:String
        get() = repo.getString("local_asr_key", "")
        set(value) {
            repo.storeString("local_asr_key", value)
        }

    var asrToken:String
        get() = repo.getString("local_asr_token", "")
        set(value) {
            repo.storeString("local_asr_token", value)
        }

}
