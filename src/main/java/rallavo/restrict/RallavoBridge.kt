package rallavo.restrict

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.rallavo.RallavoController
import app.rallavo.RallavoLevelHolder

interface RallavoBridge {

    /**
     * Reports whether the given activity is hosted by the Rallavo chain.
     */
    fun isRunningInRallavo(fragmentActivity: FragmentActivity?): Boolean

    /**
     * 初始化链式管理器
     */
    fun initChainManager(fragmentActivity: FragmentActivity)

    /**
     * 获取链式管理器
     *
     * @return RallavoController
     */
    fun getChainManager(fragmentActivity: FragmentActivity): RallavoController

    /**
     * 尝试获取链式管理器
     *
     * @return RallavoController
     */
    fun tryGetChainManager(fragmentActivity: FragmentActivity?): RallavoController?

    /**
     * 销毁链式管理器
     */
    fun releaseChainManager(fragmentActivity: FragmentActivity)

    /**
     * Despite the parameter name, this takes a Fragment rather than an activity, and returns null
     * when there is no holder.
     */
    fun getScreenOrientationHandle(fragmentActivity: Fragment): RallavoLevelHolder?

    fun getForegroundRallavoNodePieceFragment(fragmentActivity: FragmentActivity): Fragment?

    fun getFragmentManagerInRallavo(fragmentActivity: FragmentActivity, fragment: Fragment): FragmentManager

    /**
     * The returned owner scopes ViewModels for the fragment while it is inside the Rallavo chain.
     */
    fun getFragmentLifecycleOwnerInRallavo(fragmentActivity: FragmentActivity, fragment: Fragment): ViewModelStoreOwner

    /**
     * Returns null when no chain root container is resumed for the activity.
     */
    fun getResumedChainRootFragmentContainerId(fragmentActivity: FragmentActivity): Int?
}
