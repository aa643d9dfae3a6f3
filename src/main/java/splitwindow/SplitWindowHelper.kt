/*
 * Opens and closes a second window that shows either a fragment or a whole activity, choosing
 * among several split-window kinds based on the device maker and platform support. A fragment
 * launch puts the fragment's class name and arguments into an intent for
 * SplitWindowContainerActivity. createFragment does the reverse, building a fragment from such a
 * name and bundle. Native launches also get task flags and, on some devices, an options bundle.
 * Closing first clears SplitWindowStackManager entries, then tries a reflective exit call for the
 * device maker and falls back to finishing the task. The Rallavo queries depend on chainManager,
 * which only initChainManager sets; until then they fall back to UNKNOWN or false.
 */
package splitwindow

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.window.embedding.SplitController
import app.report7.ModuleLogger
import route.SceneContext
import com.ss.android.lark.api.bean.RallavoScreenMode
import com.ss.android.lark.forsetiutils.RallavoConfig
import com.ss.android.lark.log.Log
import com.ss.android.lark.split.window.container.SplitWindowContainerActivity
import com.ss.android.lark.split.window.datastore.SplitWindowDataStore
import com.ss.android.lark.split.window.entity.SplitWindowType
import com.ss.android.lark.split.window.impl.SplitWindowStackManager
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.findActivity
import com.obralix.lark.component.navroute.rallavo.getRallavoRouterWithKey
import com.obralix.lark.component.navroute.fragment.FragmentDestinationSource
import app.rallavo.RallavoController
import rallavo.restrict.RallavoBridge
import app.flags9.FeatureFlagProvider
import splitparams.SplitWindowParams

/**
 * 小窗口判断和处理相关工具类
 */
object SplitWindowHelper {

    private const val TAG = "SplitWindow_SplitWindowHelper"

    /**
     * Null until initChainManager runs, and each later initChainManager call replaces it, possibly
     * with null. getScreenMode, isInSplitWindow and exitSplitWindowByRallavo fall back to UNKNOWN
     * or false while it is null.
     */
    private var chainManager: RallavoController? = null
    /**
     * Looked up once, when the object is first initialized, and reused by every initChainManager
     * call.
     */
    private val chainApi = ApiUtils.getApi(RallavoBridge::class.java)

    /**
     * 为特定设备添加启动标志
     *
     * @param intent 要添加标志的Intent
     * @return 是否成功添加标志
     */
    private fun addFlagsForDevice(intent: Intent): Boolean {
        // There are two flag sets. On isHuawei() devices only NEW_TASK and MULTIPLE_TASK are ORed
        // in and the method returns at once. Elsewhere CLEAR_TASK is added as well, and from API
        // 24 (N) LAUNCH_ADJACENT asks the system to place the new task beside the current one.
        // Flags the intent already carries are kept.
        return try {
            if (ManufacturerChecker.isHuawei()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "291")
                Log.i(TAG, "launchSplitWindow: isHuaweiDevice")
                return true
            }
            
            // With NEW_TASK, CLEAR_TASK clears any existing task for the target before it starts,
            // so the container begins fresh instead of resuming an old task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "306")
                Log.i(TAG, "add launchSplitWindow FLAG_ACTIVITY_LAUNCH_ADJACENT")
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
            } else {
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "309")
                Log.i(TAG, "not add launchSplitWindow FLAG_ACTIVITY_LAUNCH_ADJACENT")
            }
            return true
        } catch (e: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "313")
            Log.e(TAG, "addFlagsForSpecificDevice failed: ", e)
            return false
        }
    }

    /**
     * 根据窗口可见区域判断分屏位置，位于左侧时返回1，否则返回0
     */
    private fun getSplitPosition(activity: Activity): Int {
        // Reads the decor view's visible display frame. A left edge of 0 (e.g. 0,0,540,1920) gives
        // 1, and any other left edge (e.g. 540) gives 0. If the window or decor view is null, the
        // Rect stays all zero, so the result is 1.
        val rect = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        return if (rect.left == 0) 1 else 0
    }

    /**
     * 创建承载fragment的container activity的Intent
     */
    private fun createContainerIntent(context: Context, fragment: Fragment): Intent {
        // Only the fragment's class name and its arguments bundle travel in the intent. State kept
        // in the instance's fields is lost, so the fragment has to be rebuildable from its
        // arguments alone, matching the two inputs of createFragment.
        val intent = Intent(context, SplitWindowContainerActivity::class.java)
        val fragmentClassName = fragment.javaClass.name
        // This may be null, in which case a null bundle is stored under the extra.
        val fragmentArgs = fragment.arguments
        intent.putExtra("fragment_class_name", fragmentClassName)
        intent.putExtra("fragment_args", fragmentArgs)
        return intent
    }

    /**
     * Returns true only when finishAndRemoveTask was called on an activity that was not already
     * finishing. An activity that is already finishing is left alone, and both that case and any
     * exception give false.
     */
    private fun removeCurrentTask(activity: Activity): Boolean {
        var result = false
        try {
            if (!activity.isFinishing) {
                activity.finishAndRemoveTask()
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "475")
                Log.i(TAG, "removeCurrentTask: finishAndRemoveTask")
                result = true
            } else {
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "478")
                Log.i(TAG, "removeCurrentTask: isFinishing")
            }
        } catch (e: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "482")
            Log.e(TAG, "removeCurrentTask failed: ", e)
        }
        return result
    }

    /**
     * 通过反射调用华为ActivityManagerEx设置任务的窗口模式
     */
    private fun splitExitForHuawei(taskId: Int): Boolean {
        // The vendor class is looked up by name, so on devices without it Class.forName throws and
        // the result is false. The method is invoked on a fresh instance made by newInstance, with
        // the task id, the fixed value 1 and true.
        var result = false
        try {
            val activityManagerEx = Class.forName("com.huawei.android.app.ActivityManagerEx")
            activityManagerEx.getDeclaredMethod(
                "setTaskWindowingMode",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType
            ).invoke(activityManagerEx.newInstance(), taskId, 1, true)
            // Set only after invoke returns without throwing; an exception raised inside the
            // target arrives wrapped and is caught below.
            result = true
        } catch (e: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "442")
            Log.e(TAG, "splitExitForHuawei failed: ", e)
        }
        return result
    }

    /**
     * 通过反射调用小米ActivityManager的exitSplitScreen
     */
    private fun splitExitForXiaomi(activity: Activity, position: Int): Boolean {
        // getMethod finds only a public method taking a single int, which receives the 1-or-0
        // value from getSplitPosition. A missing service, a missing method or an exception from
        // the call all give false.
        var result = false
        try {
            val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return false
            val method = manager.javaClass.getMethod("exitSplitScreen", Int::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(manager, position)
            result = true
        } catch (e: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "462")
            Log.e(TAG, "splitExitForXiaomi failed: ", e)
        }
        return result
    }

    /**
     * The named class must exist, be a Fragment subclass (asSubclass throws otherwise) and have a
     * public no-argument constructor. Any failure is logged and null is returned. A null args
     * leaves the new fragment with no arguments.
     */
    fun createFragment(name: String, args: Bundle?): Fragment? {
        var fragment: Fragment? = null
        try {
            val fragmentClass = Class.forName(name).asSubclass(Fragment::class.java)
            fragment = fragmentClass.newInstance()
            fragment.arguments = args
        } catch (e: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "497")
            Log.e(TAG, "create fragment failed", e)
        }
        return fragment

    }

    fun closeSplitWindow(context: Context): Boolean {
        // Both gates return false before SplitWindowStackManager is touched, so nothing is removed
        // when the feature is off or the API level is below 24.
        if (!isSupportSplitWindow()) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "336")
            Log.i(TAG, "closeSplitWindow: is not support")
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "340")
            Log.i(TAG, "closeSplitWindow: sdk version is not support")
            return false
        }

        // The activity found from the context is preferred. The activity tracked for the secondary
        // task id is still looked up first and serves only as the fallback.
        val activity: Activity? = findActivity(context)
        val secondaryTaskId = SplitWindowStackManager.getSecondaryTaskId()
        var secondaryActivity: Activity? =
            SplitWindowStackManager.getActivityByTaskId(secondaryTaskId)
        //如果传递的activity不为null，则使用传递的activity
        if (activity != null){
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "346")
            Log.i(TAG, "exitSplitWindow: activity is not null, taskId=${activity.taskId}")
            secondaryActivity = activity
        }
        else{
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "349")
            Log.i(TAG, "exitSplitWindow: activity is null, getActivityByTaskId(secondaryTaskId)=${secondaryActivity?.taskId}")
        }

        // Reached only when both are null, because secondaryActivity was replaced whenever a
        // context activity existed.
        if (secondaryActivity == null) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "356")
            Log.e(TAG, "exitSplitWindow: activity and secondaryActivity are null")
            return false
        }

        //对应mainId
        val mainTaskId: Int = if (activity != null){
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "360")
            Log.i(TAG, "exitSplitWindow: activity is not null, taskId=${activity.taskId}")
            activity.taskId
        } else {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "363")
            Log.i(TAG, "exitSplitWindow: activity is null, getActivityByTaskId(secondaryTaskId)=${SplitWindowStackManager.getSecondaryTaskId()}}")
            SplitWindowStackManager.getSecondaryTaskId()
        }

        //防止混乱，退出小窗口时，需要把所有的都退出
        SplitWindowStackManager.removeActivityFromStack(mainTaskId)


        // The task is removed whether or not the reflective exit worked, but the returned value
        // reports only the exit call's own result.
        if (ManufacturerChecker.isXiaomi()) {
            val position = getSplitPosition(secondaryActivity)
            val result = splitExitForXiaomi(secondaryActivity, position)

            // 退出小窗口时，把当前任务删除
            removeCurrentTask(secondaryActivity)

            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "375")
            Log.i(TAG, "closeSplitWindow: pos: $position, result: $result")
            return result
        }

        if (ManufacturerChecker.isHuawei()) {
            val result = splitExitForHuawei(mainTaskId)

            if (!result){
                // 退出小窗口时，把当前任务删除
                removeCurrentTask(secondaryActivity)
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "383")
                Log.i(TAG, "closeSplitWindow: removeCurrentTask, result: true")
                return true
            }
            
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "394")
            Log.i(TAG, "closeSplitWindow: result: false")
            return false
            
        }

        // 退出小窗口时，把当前任务删除
        removeCurrentTask(secondaryActivity)
        ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "390")
        Log.i(TAG, "closeSplitWindow: removeCurrentTask, result: true")
        
        return true
    }

    fun exitSplitWindowByRallavo(context: Context, fragment: Fragment?): Boolean {
        // chainManager is copied to a local so that the null check and findChainOf see the same
        // instance. c stays null when the fragment or manager is null or when findChainOf returns
        // null.
        val currentChainManager = chainManager
        val c = if (fragment != null && currentChainManager != null)
            currentChainManager.findChainOf(fragment)
        else
            null
        // fragment is non-null here because c can only be non-null when it was. Success means
        // attachToManager returned without throwing, using the fragment's activity's
        // supportFragmentManager.
        if (c != null && fragment?.activity?.supportFragmentManager != null) {
            return try {
                chainManager?.attachToManager(
                    c,
                    fragment.activity?.supportFragmentManager
                )
                true
            } catch (ex: Exception) {
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "325")
                Log.e(TAG, "exitSplitWindowByRallavo: failed: ", ex)
                false
            }
        }
        // Every non-attach path ends here, whether the fragment, the manager, the findChainOf
        // result or the fragment manager was missing.
        ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "329")
        Log.e(TAG, "exitSplitWindowByRallavo: chain is null")
        return false
    }

    fun getScreenMode(): RallavoScreenMode {
        return chainManager?.screenMode ?: RallavoScreenMode.UNKNOWN
    }

    fun getSplitWindowType(): SplitWindowType {
        // The order of the branches sets priority. isOppo() wins even where SplitController
        // reports split support, and isHuawei() devices get EASY_GO only when that support is
        // absent. The choice is re-evaluated and logged on every call.
        val splitWindowType = when {
            //OPPO设备走OPPO接口
            ManufacturerChecker.isOppo() -> {
                SplitWindowType.WMUnit
            }
            // 如果支持 AndroidX Window，则使用 AndroidX Window
            SplitController.getInstance().isSplitSupported() -> {
                SplitWindowType.ACTIVITY_EMBEDDING
            }
            // 华为设备使用华为的小窗口
            ManufacturerChecker.isHuawei() -> {
                SplitWindowType.EASY_GO
            }
            else -> {
                // 都不支持，使用系统的小窗口
                SplitWindowType.NATIVE_SPLIT_WINDOW
            }
        }
        ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "91")
        Log.i(TAG, "getSplitWindowType: value=$splitWindowType")
        return splitWindowType
    }

    fun initChainManager(fragment: Fragment?) {
        // A null fragment, or one not attached to an activity, passes a null activity. Whatever
        // tryGetChainManager returns, including null, replaces the previous manager.
        chainManager = chainApi.tryGetChainManager(fragment?.activity)
    }

    fun isInSplitWindow(fragment: Fragment): Boolean {
        return chainManager?.isFragmentVisible(fragment) ?: false
    }

    /**
     * Only the feature flag decides. launchSplitWindow, launchSplitWindowForActivity and
     * closeSplitWindow all check it first; launchSplitWindowByRallavo does not.
     */
    fun isSupportSplitWindow(): Boolean {
        if (!FeatureFlagProvider.isEnabled()) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "55")
            Log.i(TAG, "isSupportSplitWindow: syvoRia is not enabled")
            return false
        }

        return true
    }

    fun isCompactScreen(): Boolean {
        // Anything other than MEDIUM or EXPAND counts as compact, including UNKNOWN. So this
        // returns true until initChainManager has set a manager.
        return getScreenMode() != RallavoScreenMode.MEDIUM && getScreenMode() != RallavoScreenMode.EXPAND
    }

    fun launchPage(
        context: Context,
        isInSplitWindow: Boolean,
        routerFragment: Fragment,
        splitWindowContentFragment: Fragment?
    ) {
        ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "116")
        Log.i(TAG, "launchPage: isInSplitWindow=$isInSplitWindow")
        // A null content fragment makes the call a no-op apart from the log line.
        if (splitWindowContentFragment == null) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "119")
            Log.e(TAG, "launchPageInReverseWindow: splitWindowContentFragment is null")
            return
        }

        // The navigation graph is chosen by isInSplitWindow alone. If getRallavoRouterWithKey
        // yields null, navigation is skipped with no log line.
        val navController = if (isInSplitWindow) {
            //在第一个窗口内跳转第二个业务
            routerFragment.getRallavoRouterWithKey(SceneContext.DEFAULT)
        } else {
            //在第二个窗口内跳转另外一个业务
            routerFragment.getRallavoRouterWithKey(SplitWindowDataStore.splitWindowGraph)
        }
        navController?.navigateTo(FragmentDestinationSource(splitWindowContentFragment))
    }

    fun launchSplitWindow(context: Context, fragment: Fragment, params: SplitWindowParams?): Boolean {
        if (!isSupportSplitWindow()) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "173")
            Log.i(TAG, "launchSplitWindow: is not support")
            return false
        }
        try {
            // 根据fragment创建container activity
            val intent = createContainerIntent(context, fragment)
            // The intent is built before the type is chosen so that both branches share it.
            val splitWindowType = getSplitWindowType()
            // 判断使用的小窗口类型
            if (splitWindowType != SplitWindowType.NATIVE_SPLIT_WINDOW) {
                SplitWindowContainerActivity.launch(context, intent, null)
                return true
            }

            //原生小窗口
            addFlagsForDevice(intent)
            val options: Bundle? = if (ManufacturerChecker.isHuawei()) {
                Bundle().apply {
                    putString(
                        "com.huawei.multiwindow.windowingMode",
                        "splitSecondary"
                    )
                }
            } else null
            SplitWindowContainerActivity.launch(context, intent, options)
            return true
        } catch (ex: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "242")
            Log.e(TAG, "launchSplitWindow failed: ", ex)
            return false
        }
    }

    fun launchSplitWindowByRallavo(
        context: Context,
        activity: Activity?,
        splitWindowContainerId: Int,
        fragment: Fragment?
    ): Boolean {
        // This path does not consult isSupportSplitWindow. Eligibility is
        // RallavoConfig.shouldEnableForActivity plus being a FragmentActivity with a fragment to
        // add, and the type test lets supportFragmentManager be used below.
        if (activity == null || !RallavoConfig.shouldEnableForActivity(activity) || activity !is FragmentActivity || fragment == null) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "162")
            Log.i(TAG, "launchSplitWindowByRallavo: activity can not use rallavo")
            return false
        }
        try {
            // The container id must resolve to a view in the activity's current layout, or nothing
            // is added.
            val splitWindowContainer: View? =
                activity.findViewById<View?>(splitWindowContainerId)
            if (splitWindowContainer == null) {
                ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "147")
                Log.e(
                    TAG,
                    "launchSplitWindowByRallavo: split window container not found"
                )
                return false
            }
            // commitAllowingStateLoss lets the add go through even after onSaveInstanceState, at
            // the cost of the transaction being lost on state restore. The commit is asynchronous,
            // so true means the add was scheduled, not that the fragment is shown.
            activity.supportFragmentManager.beginTransaction()
                .add(splitWindowContainerId, fragment).commitAllowingStateLoss()
            return true
        } catch (ex: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "154")
            Log.e(TAG, "launchSplitWindowByRallavo: failed to launch split window by rallavo", ex)
            return false
        }
    }

    fun launchSplitWindowForActivity(activity: Activity, params: SplitWindowParams?): Boolean {
        if (!isSupportSplitWindow()) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "252")
            Log.i(TAG, "launchSplitWindow: is not support")
            return false
        }

        // The activity relaunches its own class, using its current intent when there is one and
        // otherwise a bare intent for the same class.
        val intent: Intent = if (activity.intent == null) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "256")
            Log.i(TAG, "launchSplitWindow: intent is null, create new intent")
            Intent(activity, activity.javaClass)
        } else {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "259")
            Log.i(TAG, "launchSplitWindow: intent is not null")
            activity.intent
        }

        try {
            // Add window mode for Huawei devices only
            val options: Bundle? = if (ManufacturerChecker.isHuawei()) {
                Bundle().apply {
                    putString(
                        "com.huawei.multiwindow.windowingMode",
                        "splitSecondary"
                    )
                }
            } else null

            // Flags are added after the options bundle is built. On isHuawei() devices this gives
            // NEW_TASK and MULTIPLE_TASK together with the splitSecondary option. Elsewhere it
            // gives CLEAR_TASK and, from API 24, LAUNCH_ADJACENT, with null options.
            addFlagsForDevice(intent)
            
            activity.startActivity(intent, options)
            
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "275")
            Log.i(TAG, "launchSplitWindow: is not HuaweiDevice")
            
            return true
        } catch (ex: Exception) {
            ModuleLogger.recordLogSite("modules/platform/split-window/", "SplitWindowHelper", "278")
            Log.e(TAG, "launchSplitWindow failed: ", ex)
            return false
        }
    }

}
