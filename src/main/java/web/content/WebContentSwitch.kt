package web.content

import webview2.WebViewPlugin

/**
 * 网页内容开关接口
 */
interface WebContentSwitch : WebViewPlugin {
    /**
     * 设置网页内容开关
     * @param enable true=开启, false=关闭
     */
    fun setWebContentSwitch(enable: Boolean)
    
    /**
     * 获取网页内容开关状态
     * @return 当前开关状态
     */
    fun getWebContentSwitch(): Boolean
}
