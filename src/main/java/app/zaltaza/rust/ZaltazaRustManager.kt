/*
 * Holds the global and project stores, which never change, and a user store whose file name
 * follows the current user id. Switching user builds a new store and a new UserScopeInfo on top of
 * it, so a caller that kept an old reference keeps writing to the old user's file.
 */
package app.zaltaza.rust

/**
 * The project's data layer: the global store, the signed-in user's store and exposure track, and
 * the project store, each a [ZaltazaKvStore] under the root path given to [initRust]. The user's
 * stores are the signed-out ones until [onLogin] names the user.
 */
object ZaltazaRustManager {
    private const val SIGNED_OUT = "anonymous"

    @Volatile
    private var rootPath: String? = null

    @Volatile
    private var userId: String = SIGNED_OUT

    private val globalStore = ZaltazaKvStore("zaltaza_global")

    private val projectStore = ZaltazaKvStore("zaltaza_project")

    @Volatile
    private var userStore = ZaltazaKvStore(userStoreName(SIGNED_OUT))

    @get:JvmName("userScopeInfo")
    @Volatile
    var userScopeInfo = UserScopeInfo(userStore)
        private set

    @get:JvmName("userKvStore")
    val userKvStore: ZaltazaKvStore
        get() = userStore

    /** Starts the data layer with the app's file root path; later calls keep the first path. */
    @JvmStatic
    fun initRust(path: String?) {
        // Only a null root is replaced, so a first call with null leaves the next call free to set
        // it.
        if (rootPath == null) rootPath = path
    }

    /** The signed-in user's stores are [loginId]'s from now on. */
    @JvmStatic
    fun onLogin(loginId: String) {
        switchUser(loginId)
    }

    /** Back to the signed-out stores. */
    @JvmStatic
    fun onLogout() {
        switchUser(SIGNED_OUT)
    }

    @JvmStatic
    fun getUserKvStore(): ZaltazaKvStore = userStore

    @JvmStatic
    fun getGlobalSpStore(): ZaltazaKvStore = globalStore

    @JvmStatic
    fun getProjectKvStore(): ZaltazaKvStore = projectStore

    @Synchronized
    private fun switchUser(id: String) {
        // Switching to the same id keeps the existing store and UserScopeInfo.
        if (id == userId) return
        userId = id
        // The store is built first, then the UserScopeInfo that wraps it; onLogin("u1") uses the
        // file zaltaza_user_u1.
        userStore = ZaltazaKvStore(userStoreName(id))
        userScopeInfo = UserScopeInfo(userStore)
    }

    private fun userStoreName(id: String) = "zaltaza_user_$id"
}
