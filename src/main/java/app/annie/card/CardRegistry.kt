package app.annie.card

/** The hybrid cards' registry; it is set up when the hybrid card engine starts, which this program doesn't. */
object CardRegistry {
    @Volatile
    private var registry: CardRegistry? = null

    @JvmStatic
    fun isInitialized(): Boolean = registry != null

    @JvmStatic
    fun the(): CardRegistry = registry ?: throw IllegalStateException("card registry not initialized")
}
