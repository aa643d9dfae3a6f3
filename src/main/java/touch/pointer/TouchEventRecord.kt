package touch.pointer

import android.view.MotionEvent

/**
 * 触摸事件记录
 */
internal data class TouchEventRecord(
    /**
     *按下时间
     */
    override val downTime: Long,

    /**
     * 事件时间
     */
    override val eventTime: Long,

    /**
     * 事件类型 见 [PointerKind]
     */
    override val action: PointerKind,

    /**
     * android touch event
     * 不对上层要暴露
     */
    val event: MotionEvent

): PointerEvent
