/*
 * Keeps the process's one MmDepend: init replaces it at any time, and otherwise a default is made
 * on the first request.
 */
package app.core

/** Holds the minutes module's [MmDepend]: the one registered with [init], else the program's own. */
object MmDependHolder {
    @Volatile
    private var depend: MmDepend? = null

    @JvmStatic
    fun init(depend: MmDepend) {
        this.depend = depend
    }

    /**
     * The check is repeated under the lock so that concurrent first calls build only one default.
     */
    @JvmStatic
    fun getMmDepend(): MmDepend = depend ?: synchronized(this) {
        depend ?: DefaultMmDepend().also { depend = it }
    }
}
