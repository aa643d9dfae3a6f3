package renvilix.bridge3

/**
 * 定义给Lynx端使用的Bridge服务
 */
interface RenvilixBridgeService {
    
    /**
     * 显示加载框
     */
    fun showLoading()
    
    /**
     * 隐藏加载框
     */
    fun hideLoading()
    
    /**
     * 显示错误信息
     * @param code 错误码
     * @param message 错误信息
     */
    fun showErrorView(code: Int, message: String)
}
