/*
 * Fulfils WatermarkAttacher by handing each dialog to the SecurityComplianceModule singleton,
 * which attaches the global watermark.
 */
package security.bridge

import android.app.Dialog
import app.monitor7.WatermarkAttacher
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule

class SecurityWatermarkAttacher : WatermarkAttacher {
    override fun attachGlobalWatermark(dialog: Dialog) {
        SecurityComplianceModule.getInstance().attachGlobalWatermark(dialog)
    }
}
