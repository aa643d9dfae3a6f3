package app.event.bus

/**
 * 可供多个模块感知的事件
 */
interface EventMarker
