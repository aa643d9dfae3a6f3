/*
 * Opens the selector screen in one of three ways: a router card for "/selector/activity" built
 * from an optional Context, a direct Intent to SelectorActivity started from a Fragment, or a
 * floating-style router card tied to the fragment when RallavoHelper reports rallavo mode. Every
 * path puts the optional config, space bean and wiki bean under the same keys ("extra_config",
 * "extra_space_bean", "extra_wiki_bean"). Each then passes NavigationParams through the matching
 * helper in SelectorIntentHelper. Null inputs are skipped rather than rejected, and the Fragment
 * intent path only logs a failed launch.
 */
package selector.navigation

import android.content.Context
import android.content.Intent
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.RallavoHelper
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.route.RouteBean
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.bear.wikiv2.selector.SelectorActivity
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import log3.BearLogger
import params.NavigationParams
import org.koin.java.KoinJavaComponent

/**
 * SelectorActivityNavigationManager
 *
 * 该类用于启动 [com.bytedance.ee.bear.wikiv2.selector.SelectorActivity]
 *
 */
object SelectorNavigationManager {

    private const val TAG = "SelectorActivityNavigationManager"

    @JvmStatic
    fun navigateToSelectorActivity(
        context: Context?,
        selectorConfig: SelectorConfig?,
        navigationParams: NavigationParams?
    ) {
        // Forwards with no space or wiki bean. A request code, if any, reaches the card through
        // putExtrasToCard.
        navigateToSelectorActivityByActivity(context, selectorConfig, navigationParams)
    }


    /**
     * Context is optional here: when it is null, withContext is not called before navigate(). The
     * animation pair and request code are attached only through putExtrasToCard.
     */
    @JvmStatic
    fun navigateToSelectorActivityByActivity(
        context: Context?,
        selectorConfig: SelectorConfig? = null,
        navigationParams: NavigationParams? = null,
        spaceSelectorBean: SpaceSelectorBean? = null,
        wikiSelectorBean: WikiSelectorBean? = null
    ) {
        BearLogger.infoTagged(TAG, "navigateToSelectorActivityByActivity")
        // 构建卡片
        val postCard = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
            .createCardForPath("/selector/activity")
        // 样式
        selectorConfig?.let {
            postCard.withParcelable("extra_config", it)
        }

        // 空间 bean
        spaceSelectorBean?.let {
            postCard.withParcelable("extra_space_bean", it)
        }

        // wiki bean
        wikiSelectorBean?.let {
            postCard.withParcelable("extra_wiki_bean", it)
        }

        // Context
        context?.let {
            postCard.withContext(it)
        }

        // Params
        navigationParams?.let {
            putExtrasToCard(it, postCard)
        }

        // 启动
        postCard.navigate()
    }

    @JvmStatic
    fun navigateToSelectorActivityFromFragment(
        source: androidx.fragment.app.Fragment,
        selectorConfig: SelectorConfig?,
        navigationParams: NavigationParams?
    ) {
        // This forwards without the space and wiki beans, so any rallavo check and request code
        // handling follow the fragment path.
        navigateToSelectorActivityByFragment(source, selectorConfig, navigationParams)
    }

    /**
     * 获取选择器界面，展示模式为 activity
     */
    @JvmStatic
    fun navigateToSelectorActivityByFragment(
        source: androidx.fragment.app.Fragment,
        selectorConfig: SelectorConfig? = null,
        navigationParams: NavigationParams? = null,
        spaceSelectorBean: SpaceSelectorBean? = null,
        wikiSelectorBean: WikiSelectorBean? = null
    ) {
        // source 在 rallavo 模式下
        if (RallavoHelper.isInRallavo(source)) {
            // In rallavo mode the selector is opened through the router as a floating destination
            // instead of a direct intent, and the intent path below is skipped entirely.
            navigateToSelectorActivityByFragmentByRallavo(
                source,
                selectorConfig,
                navigationParams,
                spaceSelectorBean,
                wikiSelectorBean
            )
            return
        }
        BearLogger.infoTagged(TAG, "navigateToSelectorActivityByFragment")
        // Fragment.getActivity returns null when the fragment is not attached to an activity. In
        // that case the launch is dropped with a warning, and nothing is started.
        val context = source.activity
        if (context == null) { // context 为空直接看到日志即可
            BearLogger.warnTagged(TAG, "navigateToSelectorActivityByFragment fail")
            return
        }
        // Unlike the card paths, this Intent names SelectorActivity directly and gets no
        // enter/exit animation, because putExtrasToIntent does not copy those values.
        val intent = Intent(context, SelectorActivity::class.java)
        // 样式
        if (selectorConfig != null) {
            intent.putExtra("extra_config", selectorConfig)
        }
        // 空间 bean
        spaceSelectorBean?.let {
            intent.putExtra("extra_space_bean", it)
        }

        // wiki bean
        wikiSelectorBean?.let {
            intent.putExtra("extra_wiki_bean", it)
        }

        // Params
        if (navigationParams != null) {
            putExtrasToIntent(navigationParams, intent)
        }

        // Start
        try {
            // With a request code, the result comes back to this fragment's onActivityResult.
            // Without one, the page is started with no result expected.
            val requestCode = navigationParams?.requestCode()
            if (requestCode == null) {
                source.startActivity(intent)
            } else {
                source.startActivityForResult(intent, requestCode)
            }
        } catch (e: Exception) {
            // Any exception from the start call, such as ActivityNotFoundException, is logged and
            // swallowed. The caller therefore cannot tell that the launch failed.
            BearLogger.errorTagged(TAG, "startActivity fail: $e")
        }
    }

    /**
     * Builds the card with a RouteBean instead of createCardForPath, so the router receives the
     * source fragment and the float destination style. The same extras as on the other paths are
     * attached afterward.
     */
    private fun navigateToSelectorActivityByFragmentByRallavo(
        source: androidx.fragment.app.Fragment,
        selectorConfig: SelectorConfig?,
        navigationParams: NavigationParams?,
        spaceSelectorBean: SpaceSelectorBean?,
        wikiSelectorBean: WikiSelectorBean?
    ) {
        BearLogger.infoTagged(TAG, "navigateToSelectorActivityByFragmentByRallavo")
        // 构建路由 bean
        val routeBean = RouteBean()
        routeBean.setSourceFragment2(source)
        routeBean.setDestStyle(RouteBean.DestStyle.FLOAT)
        // isReplace is read only on this path. A null params object or a null value both mean
        // false.
        routeBean.setReplace(navigationParams?.isReplace() ?: false)

        // 构建卡片
        val postCard = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
            .buildCard("/selector/activity", routeBean)
        // 样式
        selectorConfig?.let {
            postCard.withParcelable("extra_config", it)
        }

        // 空间 bean
        spaceSelectorBean?.let {
            postCard.withParcelable("extra_space_bean", it)
        }

        // wiki bean
        wikiSelectorBean?.let {
            postCard.withParcelable("extra_wiki_bean", it)
        }

        // Context
        source.context?.let {
            // Uses source.context rather than source.activity. If it is null, withContext is
            // skipped, but navigate() still runs.
            postCard.withContext(it)
        }

        // Params
        navigationParams?.let {
            putExtrasToCard(it, postCard)
        }

        // 启动
        postCard.navigate()
    }

}
