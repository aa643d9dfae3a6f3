package sidebar2

import android.content.Intent

/**
 * 侧边栏生命周期监听器
 * 
 * 由侧边栏视图实现，接收宿主 Fragment 的生命周期事件
 */
interface SidebarLifecycleListener {
    /**
     * 宿主视图创建完成后调用
     * @param state 侧边栏片段状态
     */
    fun onViewCreated(state: SidebarFragmentState)
    /**
     * 宿主 Fragment 恢复时调用
     */
    fun onResume()
    /**
     * 宿主 Fragment 销毁时调用
     */
    fun onDestroyView()
    /**
     * 处理Activity结果
     * @param state 侧边栏片段状态
     * @param requestCode 请求代码
     * @param resultCode 结果代码
     * @param data 返回的数据
     */
    fun onActivityResult(state: SidebarFragmentState, requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * 重新加载数据
     * @param state 侧边栏片段状态
     */
    fun reload(state: SidebarFragmentState)
}
