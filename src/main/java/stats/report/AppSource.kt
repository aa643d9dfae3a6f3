package stats.report

/**
 * AppSource - Represents the source application/page that triggered the report
 *
 * @param name Name of the source application/page
 */
class AppSource(private var name: String?) {

    /** Get the name of the source */
    fun getName(): String {
        // A null name reports as "unknown", matching the name of the UNKNOWN source.
        return name ?: "unknown"
    }

    /**
     * Only LARKWEB, CHAMELEON and UNKNOWN are reachable through getters; the other instances are
     * private with no accessor here.
     */
    companion object {
        // Predefined app sources for tracking
        private val DOCS = AppSource("docs")
        private val LARKWEB = AppSource("larkweb")
        private val GADGET = AppSource("gadget")
        private val MAIL = AppSource("mail")
        private val CALENDAR = AppSource("calendar")
        private val PASSPORT = AppSource("passport")
        private val WEB_SUB_PAGE = AppSource("webSubPage")
        private val CHAMELEON = AppSource("chameleon")
        private val UNKNOWN = AppSource("unknown")

        /** Get the larkweb source */
        fun getLarkweb(): AppSource = LARKWEB

        /** Get the chameleon source */
        fun getChameleon(): AppSource = CHAMELEON

        /** Get the unknown source */
        fun getUnknown(): AppSource = UNKNOWN
    }
}
