package obtavia

import android.util.Log
import app.floatmenu.listener.IVCLifecycleHost
import app.task.lifecycle.ValueSetter
import com.ss.android.lark.syvoria.FlashFg
import com.ss.vc.base.platform.expect.breakpoint.VCWindowMode
import windowmode.VCWindowModeManager

/**
 * What the meeting views depend on from the app: the window mode host they follow (and the
 * callback told of their window mode, none here), the meeting feature gate and the exception
 * monitor.
 */
object VCDependencyProvider {
    private val dependency = object : VCDependency {
        override fun getWindowModeCallback(): ValueSetter<VCWindowMode>? = null

        override fun getLifecycleHost(): IVCLifecycleHost = VCWindowModeManager
    }

    private val bizDependency = object : VCBizDependency {
        private val featureConfig = object : FeatureConfig {
            override fun isEnabled(): Boolean = FlashFg.getInstance().isEnabled(FEATURE_KEY)
        }

        private val exceptionMonitor = object : ExceptionMonitor {
            override fun reportException(error: Throwable, name: String, extra: Map<String, String>?) {
                Log.e(TAG, "$name ${extra ?: emptyMap<String, String>()}", error)
            }
        }

        override fun getFeatureConfig(): FeatureConfig = featureConfig

        override fun getExceptionMonitor(): ExceptionMonitor = exceptionMonitor
    }

    private const val TAG = "VCException"
    private const val FEATURE_KEY = "vc.meeting.feature"

    @JvmStatic
    fun getDependency(): VCDependency = dependency

    @JvmStatic
    fun getBizDependency(): VCBizDependency = bizDependency

    interface VCDependency {
        fun getWindowModeCallback(): ValueSetter<VCWindowMode>?

        fun getLifecycleHost(): IVCLifecycleHost?
    }

    interface VCBizDependency {
        /** The meeting's feature gate; null when the gates could not be fetched. */
        fun getFeatureConfig(): FeatureConfig?

        fun getExceptionMonitor(): ExceptionMonitor
    }

    interface FeatureConfig {
        fun isEnabled(): Boolean
    }

    interface ExceptionMonitor {
        fun reportException(error: Throwable, name: String, extra: Map<String, String>?)
    }
}
