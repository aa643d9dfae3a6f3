/*
 * Hosts a sidebar tree view built by a WikiViewProvider that is looked up through Koin, and
 * forwards the fragment's lifecycle, activity results and reload requests to that view through
 * SidebarLifecycleListener. onCreateView keeps the view as listener. onViewCreated then builds the
 * SidebarFragmentState holder with an activity-scoped RefreshViewModel, and the later callbacks
 * need both. The pull-to-refresh layout comes from a ListPageHost parent fragment. setDataSource
 * reloads the view, runs the view model refresh and calls h() on that layout when the refresh
 * ends. Session, passport and component lookups are delegated to ViewPassportHelper,
 * PassportcConvention and Unwrapper.
 */
package sidebar2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cm3.i_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ss.android.lark.passportc.api.PassportHandle
import com.ss.android.lark.passportc.api.checkHandler
import com.ss.android.lark.passportc.api.checkHandlerB
import com.ss.android.lark.passportc.api.checkHandlerC
import com.ss.android.lark.passportc.api.checkHandlerD
import com.ss.android.lark.passportc.convention.PassportcConvention
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.utils.findActivity
import dagger.hilt.android.dwarf.DwarfInjectPoint
import app.di.UserSessionComponent
import app.either.Unwrapper
import lark.lifecycle.events.UserStatePayload
import app.listpage.ListPageHelper
import app.listpage.ListPageHost
import app.listpage.ListPageView
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import app.passport6.ViewPassportHelper
import app.passport6.ViewPassportScope
import app.sidebar.refresh.RefreshViewModel
import app.ui4.UserComponent
import bradalor.WikiViewProvider

/**
 * 侧边栏首页树状结构Fragment
 * 使用Hilt依赖注入，视图由外部提供并通过SidebarLifecycleListener接收生命周期事件
 */
@DwarfInjectPoint(parent = UserSessionComponent::class)
class SidebarHomeTreeFragment : HiltFragmentBase(),
    ViewPassportScope,
    ListPageView {
    /**
     * Created in onViewCreated. While it is null, onActivityResult, refreshData and setDataSource
     * skip their listener calls, and setDataSource also skips the view model refresh.
     */
    private var holder: SidebarFragmentState? = null
    /**
     * Set to the provided view only when that view implements SidebarLifecycleListener. It stays
     * null otherwise, and every forwarded callback then does nothing.
     */
    private var listener: SidebarLifecycleListener? = null
    /**
     * Read from the parent ListPageHost at view creation and each time the fragment becomes
     * visible. If it stays null, refresh results are only logged.
     */
    private var refreshLayout: i_2? = null

    /**
     * 委托给 ViewPassportHelper 获取
     * @return 返回Any?
     */
    override fun getValue4(): Any? = ViewPassportHelper.getValue4(this)

    /**
     * 获取用户会话组件
     * @return 用户会话组件
     */
    override fun getComponent(): UserSessionComponent {
        return ViewPassportHelper.createSessionComponent(this)
    }
    
    /**
     * 返回 Hilt 生成的组件
     */
    override fun generatedComponent(): Any? {
        return Unwrapper.unwrap(this)
    }
    
    /**
     * 获取Fragment上下文所属的Activity
     * @return 上下文为空时返回null
     */
    override fun getContext(): Context? {
        // Unwraps the base context to its Activity with findActivity, so every caller of
        // getContext, onCreateView included, receives the Activity rather than a wrapper context.
        return super.getContext()?.findActivity()
    }
    
    /**
     * 获取用户会话，优先从宿主Activity获取，出现异常时返回默认会话
     * @return 用户会话信息
     */
    override fun getSession2(): UserSession {
        // An Exception from either lookup is caught, and the session of a newly created
        // UserComponent is returned instead.
        return try {
            // The activity's own session is used when the activity is a ViewPassportScope.
            // Otherwise the session is read from this fragment through PassportcConvention.
            if (activity is ViewPassportScope) {
                (activity as ViewPassportScope).getSession2()
            } else {
                PassportcConvention.getSessionFromFragment(this)
            }
        } catch (e: Exception) {
            UserComponent().session
        }
    }
    
    /**
     * 获取Passport服务
     * @return PassportHandle服务接口
     */
    override fun getPassport(): PassportHandle {
        return ViewPassportHelper.getPassportService(this)
    }
    
    /**
     * 当用户上线回调时触发，执行状态监听回调
     *
     * @param state 用户状态负载信息
     */
    override fun onUserOnline(state: UserStatePayload) {
        // Each of the four user-state callbacks passes this fragment and the payload to a
        // different helper: online goes to checkHandlerD, offline to checkHandlerC, after-online
        // to checkHandlerB and after-offline to checkHandler.
        checkHandlerD(this, state)
    }

    /**
     * 当用户下线回调时触发，执行状态变化监听
     *
     * @param state 用户状态负载信息
     */
    override fun onUserOffline(state: UserStatePayload) {
        checkHandlerC(this, state)
    }

    /**
     * 在用户上线后调用，用于检查并处理用户状态变化
     *
     * @param state 用户状态负载信息
     */
    override fun afterUserOnline(state: UserStatePayload) {
        checkHandlerB(this, state)
    }

    /**
     * 在用户离线后调用，检查是否需要执行特定处理
     *
     * @param state 用户状态负载信息
     */
    override fun afterUserOffline(state: UserStatePayload) {
        checkHandler(this, state)
    }


    /**
     * 通过视图提供者创建视图，并将其作为生命周期监听器保存。
     *
     * @param inflater 布局填充器
     * @param container 视图容器
     * @param savedInstanceState 保存的状态
     * @return 创建的视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = context
        // Without a context, the provider is not consulted and listener is left unchanged.
        if (context != null) {
            // 通过 Koin 获取 WikiViewProvider 实例来创建侧边栏视图
            val viewProvider: WikiViewProvider = KoinJavaComponent.get(WikiViewProvider::class.java)
            // The safe cast gives null when the provided view does not implement
            // SidebarLifecycleListener.
            val originSidebar: SidebarLifecycleListener? =
                viewProvider.createView(context, UserComponent(this)) as? SidebarLifecycleListener
            listener = originSidebar
            // The object stored as listener is the same object returned as the fragment's view.
            return originSidebar as View
        }
        return null
    }

    /**
     * 保存 SidebarFragmentState 到 holder，
     * 并获取 RefreshViewModel 实例，
     * 通过 listener 回调通知视图已创建。
     *
     * @param view 创建的视图
     * @param savedInstanceState 保存的状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new holder is built on every view creation. The view model comes from the activity's
        // ViewModelProvider, so fragments in the same activity get one RefreshViewModel instance.
        // It is null when the fragment has no activity.
        holder = SidebarFragmentState(this, UserComponent(this)).apply {
            viewModel = activity?.let {
                ViewModelProvider(it).get(RefreshViewModel::class.java)
            }
        }
        // The listener is told about the view only after holder exists, so the state it receives
        // already carries the view model.
        holder?.let { state ->
            listener?.onViewCreated(state)
        }
        // Looked up here as well as on each change to visible, so refreshLayout gets a value at
        // view creation too.
        resolveRefreshLayout()
    }

    /**
     * 当碎片可见性变化时，如果可见则重新获取refreshLayout
     * @param visible 碎片是否可见
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // Only a change to visible triggers a lookup. Becoming hidden leaves the current
        // refreshLayout in place.
        if (visible) {
            resolveRefreshLayout()
        }
    }


    /**
     * 当片段销毁时，调用监听器的 onDestroyView 方法
     */
    override fun onDestroy() {
        super.onDestroy()
        // The listener's onDestroyView runs at fragment destruction, after super.onDestroy.
        listener?.onDestroyView()
    }

    /**
     * 当片段恢复时通知监听器
     * @see SidebarLifecycleListener.onResume
     */
    override fun onResume() {
        super.onResume()
        listener?.onResume()
    }

    /**
     * 当Activity结果产生时，分派给监听器
     *
     * @param requestCode 请求代码
     * @param resultCode  结果代码
     * @param data        返回的Intent数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results reach the listener only after onViewCreated has built holder. Results
        // that arrive earlier are not forwarded.
        holder?.let { state ->
            listener?.onActivityResult(state, requestCode, resultCode, data)
        }
    }

    /**
     * 刷新数据
     */
    override fun refreshData() {
        // Attaches this fragment to ListPageHelper before asking the listener to reload with the
        // current state.
        ListPageHelper.attach(this)
        holder?.let { state ->
            listener?.reload(state)
        }
    }

    /**
     * 重新加载并刷新数据，刷新结束后通知refreshLayout
     *
     * @param refreshLayout refreshLayout
     */
    override fun setDataSource(refreshLayout: i_2) {
        // load data
        holder?.let { state ->
            listener?.reload(state)
        }

        // refresh data
        holder?.viewModel?.refresh(object : RefreshViewModel.RefreshCallback {
            // Both outcomes log and then call h() on the fragment's stored refreshLayout, which
            // was resolved from the parent host. Nothing is called when that field is null.
            override fun onSuccess() {
                BearLogger.infoTagged("SidebarHomeTreeFragment", "onRefreshSuccess")
                this@SidebarHomeTreeFragment.refreshLayout?.h()
            }

            /**
             * 刷新失败后同样通知refreshLayout
             *
             * @param error 异常
             */
            override fun onError(error: Throwable) {
                // A failure is only logged with the error's string form and is not rethrown.
                BearLogger.infoTagged("SidebarHomeTreeFragment", "onRefreshFail: $error")
                this@SidebarHomeTreeFragment.refreshLayout?.h()
            }
        })
    }

    /**
     * 空实现
     *
     * @param refreshLayout refreshLayout
     */
    override fun setRefreshLayout2(refreshLayout: SmartRefreshLayout) {

    }

    /**
     * 父Fragment为ListPageHost时，从中获取refreshLayout
     */
    private fun resolveRefreshLayout() {
        // When the parent is not a ListPageHost, refreshLayout keeps its previous value instead of
        // being cleared.
        if (parentFragment is ListPageHost) {
            refreshLayout = (parentFragment as ListPageHost).getRefreshLayout()
        }
    }

    companion object
}
