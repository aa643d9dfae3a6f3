/*
 * A pull-to-refresh header for the sidebar that inflates its layout into itself and shows a
 * SpaceLoadingImage spinner. It implements f_2, and of its callbacks only h reacts: the spinner
 * runs in any refresh state other than RefreshState.None and stops on None. The remaining
 * callbacks do nothing. getView returns the header itself, getSpinnerStyle returns b_2.d, a()
 * returns false and e returns 0.
 */
package sidebar2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cm3.f_2
import cm3.h_2
import cm3.i_2
import com.bytedance.ee.bear.list.R
import com.bytedance.ee.bear.widgets.universedesign.SpaceLoadingImage
import com.scwang.smartrefresh.layout.constant.RefreshState
import dm3.b_2
import view.ApiProxy

/**
 * 侧边栏刷新头部组件
 * 提供下拉刷新功能的头部显示
 */
class SidebarRefreshHeader : FrameLayout, f_2 {

    /**
     * Bound once in the constructor. The layout must hold sidebar_refresh_progress as a
     * SpaceLoadingImage, or the cast throws.
     */
    private val loadingImage: SpaceLoadingImage

    /**
     * 构造函数，初始化刷新头部视图，加载布局并设置加载动画视图，初始时停止加载
     */
    constructor(context: Context) : super(context, null) {
        // The layout is inflated into this FrameLayout, which is why findViewById on this header
        // finds the progress view.
        ApiProxy.inflateView(LayoutInflater.from(context), R.layout.sidebar_refresh_header, this)
        loadingImage = findViewById<View>(R.id.sidebar_refresh_progress) as SpaceLoadingImage

        // Stopped at construction so the spinner stays idle until h reports a state other than
        // None.
        loadingImage.stopLoading()
    }



    /**
     * 返回视图本身，用于刷新布局的视图获取操作
     *
     * @return 当前刷新头部视图实例
     */
    override fun getView(): View {
        return this
    }

    /**
     * 返回刷新头的样式
     *
     * @return b_2.d
     */
    override fun getSpinnerStyle(): b_2 {
        return b_2.d
    }

    /**
     * @return 始终返回 false
     */
    override fun a(): Boolean {
        return false
    }

    /**
     * 设置主色调，不进行任何处理
     *
     * @param colors 颜色值数组
     */
    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * 不做处理
     */
    override fun b(isDragging: Boolean, percent: Float, offset: Int, height: Int, extendHeight: Int) {
    }



    /**
     * 不做处理
     */
    override fun f(refreshLayout: i_2, height: Int, extendHeight: Int) {
    }

    /**
     * 不做处理
     */
    override fun d(percent: Float, offset: Int, height: Int) {
    }

    /**
     * 不做处理
     */
    override fun g(refreshLayout: i_2, height: Int, extendHeight: Int) {
    }

    /**
     * 刷新结束时调用
     *
     * @param refreshLayout 刷新布局
     * @param refreshSuccessful 刷新是否成功
     * @return 始终返回 0
     */
    override fun e(
        refreshLayout: i_2,
        refreshSuccessful: Boolean
    ): Int {
        return 0
    }

    /**
     * 在刷新过程中处理状态变化，回到 None 状态时停止加载动画，否则启动加载动画
     *
     * @param refreshLayout 刷新布局
     * @param oldState 原始刷新状态，指示刷新的前一个状态
     * @param newState 新刷新状态，指示刷新的当前状态
     */
    override fun h(refreshLayout: i_2, oldState: RefreshState, newState: RefreshState) {
        // For example, a move from None to a pulling state starts the animation and any return to
        // None stops it. Each further change between non-None states calls startLoading again.
        if (newState == RefreshState.None) {
            loadingImage.stopLoading()
        } else {
            loadingImage.startLoading()
        }
    }

    /**
     * 不做处理
     */
    override fun i(kernel: h_2, height: Int, extendHeight: Int) {
    }
}
