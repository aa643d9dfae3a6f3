package torbetro

import com.bytedance.crash.Npth
import com.ss.android.lark.syvoria.FlashFg
import com.ss.android.lark.torbetro.TorbeTroManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the last reported value, so the crash tag is written only when it changes. It starts as
 * null, so the first call always tags.
 */
private val lastEnabledState = AtomicReference<Boolean?>(null)

private val lastCanUseState = AtomicReference<Boolean?>(null)

/**
 * 是否可以使用 TorbeTro
 *
 * 1. TorbeTro 功能开启
 * 2. TorbeTroManager 可用
 * 3. 非低端设备
 */
fun canUseTorbeTro(): Boolean {
    // This also calls isTorbeTroEnabled, which runs the low-device check and its tag update again.
    val enable = isTorbeTroEnabled()
            && TorbeTroManager.isInstalled()
            && !isLowDeviceForTorbeTro() // 非 low 才可使用
    // getAndSet makes the compare-and-record atomic. Concurrent callers still tag once per
    // transition they each observe.
    val oldState = lastCanUseState.getAndSet(enable)
    if (oldState != enable) {
        Npth.addTag("page_pool_can_use", enable.toString())
    }
    return enable
}

/**
 * TorbeTro 功能是否开启
 *
 * 1. FG 开启
 * 2. 非低端设备
 */
fun isTorbeTroEnabled(): Boolean {
    // The low-device check is repeated in canUseTorbeTro. Both flags stay consistent even when
    // read separately.
    val enable = FlashFg.getInstance().isEnabled("lark.page_pool.android.enable") &&
            !isLowDeviceForTorbeTro()

    val oldState = lastEnabledState.getAndSet(enable)
    if (oldState != enable) {
        Npth.addTag("page_pool_enable", enable.toString())
    }
    return enable
}
