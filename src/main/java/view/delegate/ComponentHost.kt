package view.delegate

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.event.bus.Component2

/**
 * ComponentHost，用于为 View Delegate 提供生命周期、上下文和 ViewModel 获取能力
 */
interface ComponentHost : LifecycleOwner {
    /**
     * 获取 Context
     */
    val context: Context


    /**
     * 获取 ViewModel
     */
    fun <T : Component2> getViewModel(clz: Class<T>): T
}
