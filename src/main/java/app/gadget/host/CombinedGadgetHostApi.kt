/*
 * Exposes a single member, the mini apps' disk-reclaim API, so callers reach reclaim only through
 * this host.
 */
package app.gadget.host

/** What the mini-app (gadget) host offers the rest of the program. */
interface CombinedGadgetHostApi {
    val gadgetDRApi: GadgetDRApi

    /** The mini apps' disk reclaim: its setting, how much it can free and the reclaim itself. */
    interface GadgetDRApi {
        val isLarkSettingDREnable: Boolean

        /**
         * The reclaimable size is in bytes, as a Double.
         */
        fun calculateCleanSizeByteFromLark(): Double

        fun startDRFromLark(): Any?
    }
}
