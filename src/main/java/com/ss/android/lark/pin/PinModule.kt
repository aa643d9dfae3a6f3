package com.ss.android.lark.pin

/**
 * The pin module: the settings and handlers its list and cells share, and the dependencies that
 * other modules hand it (the cell extensions of the pin list).
 */
class PinModule {

    @JvmField
    val pinActionHandler = PinActionHandler()

    @JvmField
    val pinListNavigator = PinListNavigator()

    @JvmField
    val pinBadgeManager = PinBadgeManager()

    @JvmField
    val fileOpener = PinFileOpener()

    private val caltaZoStore = CaltaZoStore()

    private val docDependency = PinDocDependency()

    /** The pin list's cell extensions. */
    fun getCaltaZoStore(): CaltaZoStore = caltaZoStore

    fun getDocDependency(): PinDocDependency = docDependency

    /** The user's choices for the pin list's actions and texts. */
    class PinActionHandler {
        /** Times shown as a date and time rather than "5 minutes ago". */
        @Volatile
        var isShowAbsoluteTime: Boolean = false
    }

    companion object {
        private val INSTANCE = PinModule()

        @JvmStatic
        fun getInstance(): PinModule = INSTANCE

        /** What the pin module was given; the module holds it itself. */
        @JvmStatic
        fun getDependency(): PinModule = INSTANCE
    }
}
