package ui.contract

import app.arch.ComponentAbility

/**
 * 表示当前是否“可见 / 可用”的抽象接口
 */
interface ViewStateHost: ComponentAbility {

    /**
     * 当前是否对用户可见
     */
    fun isVisibleToUser(): Boolean

    /**
     * 当前是否可用
     */
    fun isReady(): Boolean
}
