package webpreview

/**
 * desc: Web页面监听事件
 */
public interface WebViewCallback {
    /**
     * 页面开始加载
     */
    public fun onPageStart(url: String);

    /**
     * 页面加载结束
     */
    public fun onPageFinish(url: String);

    /**
     * 页面状态变化
     * @param isLoading 页面是否在加载中
     */
    public fun onPageState(url: String, isLoading: Boolean);

    /**
     * 加载页面出现错误
     */
    public fun onPageError(url: String, errorCode: String, description: String);

    /**
     * 页面加载进度变化回调
     */
    public fun onProgressChanged(url: String, progress: Float);

    /**
     * 页面title获取成功
     */
    public fun onPageTitle(title: String);
}
