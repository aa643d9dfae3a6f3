// Stand-in for the mini-app (gadget) engine's host API. No mini-app engine runs here: its disk
// reclaim setting is off, it holds nothing to free, and a reclaim frees nothing.
package app.gadget.host

class OfflineGadgetHostApi : CombinedGadgetHostApi {
    override val gadgetDRApi: CombinedGadgetHostApi.GadgetDRApi = object : CombinedGadgetHostApi.GadgetDRApi {
        override val isLarkSettingDREnable: Boolean = false

        override fun calculateCleanSizeByteFromLark(): Double = 0.0

        override fun startDRFromLark(): Any? = null
    }
}
