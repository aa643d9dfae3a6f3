/*
 * Declares the presenter ability for TorveLor: setters that configure it, binding its view model
 * to a CallTraceSource, queries of its talk state, and a reset of its UI.
 */
package torvelor

import call.trace.CallTraceSource
import component3.Ability

interface TorveLorPresenter : Ability {

    fun setVlmOpen(value: Boolean)

    /**
     * 设置提示语位置
     */
    fun setPromptPosition(position: Int)

    /**
     * 配置vm
     * */
    fun bindViewModel(providerSource: CallTraceSource)

    /**
     * 设置打开连续语音方式
     */
    fun setEnterMethod(method: String)

    /**
     * Talk是否处于ready状态，即可以开始语音交互或者正在处于语音交互的状态
     */
    fun isReady(): Boolean

    /**
     * Talk是否处于正在语音交互的状态
     */
    fun isRecording(): Boolean

    /**
     * 设置进度
     */
    fun updateProgress(progress: Int)

    /**
     * 重置UI状态
     */
    fun resetState()
}
