/*
 * Immutable pair of the signal type that changed and its new level; getObjects returns both,
 * signal type first, for ParamsBase.
 */
package torbetro.capacity

import com.ss.android.lark.torbetro.capacity.CapacityResizeLevel
import com.ss.android.lark.torbetro.capacity.CapacityResizeSignalType
import params.ParamsBase

/**
 * CapacityResizeEvent 容量变更事件
 */
class CapacityResizeEvent(
    val signalType: CapacityResizeSignalType,
    val level: CapacityResizeLevel
):ParamsBase(){
    override fun getObjects(): Array<Any> {
        return arrayOf(signalType,level)
    }
}
