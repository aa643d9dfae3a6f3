package sidebar2

import androidx.fragment.app.Fragment
import app.sidebar.refresh.RefreshViewModel
import app.ui4.UserComponent

/**
 * 侧边栏片段状态持有者
 * 
 * 用于携带侧边栏片段相关的数据和状态信息
 * @property fragment 宿主Fragment实例
 * @property args 用户相关的传入参数
 */
class SidebarFragmentState(val fragment: Fragment, val args: UserComponent) {
    /**
     * 刷新视图模型，用于管理数据刷新逻辑
     */
    var viewModel: RefreshViewModel? = null
}
