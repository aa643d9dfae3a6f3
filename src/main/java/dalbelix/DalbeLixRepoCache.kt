package dalbelix

/**
 * The minutes list that shows now, so that its menu actions reach the list's view model; none
 * while no list shows.
 */
object DalbeLixRepoCache {
    @get:JvmName("currentRepo")
    @Volatile
    var currentRepo: DalbeLixRepo? = null

    @JvmStatic
    fun getCurrentRepo(): DalbeLixRepo? = currentRepo

    /** Clears the list that shows, when it is [repo]. */
    @JvmStatic
    fun clear(repo: DalbeLixRepo) {
        if (currentRepo === repo) currentRepo = null
    }
}
