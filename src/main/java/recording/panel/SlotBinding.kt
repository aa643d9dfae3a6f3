package recording.panel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.lark.miriza.minutes.service.recording.common.core.MmRecordingSession
import minutes.recording.api.RecordingCapacity

/**
 * 录制场景 capability 绑定集合：
 *
 * - [pageCloser]：页面关闭通知 capability
 * - [tagProvider]：逻辑 tag capability
 * - [lifecycleOwner]：生命周期 capability
 * - [viewModelStoreOwner]：ViewModel 存储 capability
 * - [sessionProvider]：录制 session capability
 * - [callbacks]：录制侧能力回调，可为空
 * - [slot]：面板 / Toast 显示 capability
 */
internal class SlotBinding(
    val pageCloser: PageCloser,
    private val tagProvider: RecordingTag,
    lifecycleOwner: LifecycleOwner,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val sessionProvider: () -> MmRecordingSession,
    callbacks: RecordingCapacity?,
    slot: EvraVio
) {
    /**
     * Kept private; only pageCloser, viewModelStoreOwner, sessionProvider and slot are exposed to
     * holders of this binding.
     */
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner
    /**
     * May be null when the recording side supplies no callbacks.
     */
    private val callbacks: RecordingCapacity? = callbacks
    val slot: EvraVio = slot

}
