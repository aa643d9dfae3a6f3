package volume.indicator

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.core.inmeeting.module.volumeIndicator.data.entity.VolumeBean

interface VolumeIndicatorExport {

    fun getVolumeBean() : VolumeBean

    fun isEnabled(): Boolean

    companion object {
        /**
         * Shared logger for implementations of this interface, so their output carries one common
         * tag.
         */
        val logger: Symbol = PlatformTokenFactory.createLoggerForIndep("VC.IVolumeIndicatorExport")

        /** Where the meeting keeps the volume indicator's model, which its view models read. */
        val STATE_PROVIDER = StateProvider(PlatformTokenFactory.createSymbol("VC.VolumeIndicatorState"))
    }

    /** A key of the meeting's model container: the symbol the model is kept under. */
    class StateProvider(private val symbol: Symbol) {
        fun symbol(): Symbol = symbol
    }
}
