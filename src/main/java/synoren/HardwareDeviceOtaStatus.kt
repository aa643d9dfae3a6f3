package synoren

import com.ss.android.lark.vc.hardware.HardwareDeviceOtaUpgradeStatus

/**
 * 硬件Ota状态
 */
data class HardwareDeviceOtaStatus(
        val otaVersion: String = "",
        val upgradeStatus: HardwareDeviceOtaUpgradeStatus = HardwareDeviceOtaUpgradeStatus.NORMAL,
        val progress: Int? = null,
)
