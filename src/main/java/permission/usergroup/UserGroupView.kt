/*
 * Defines the view contract for the user-group picker: methods the presenter calls to toggle
 * layouts, tips and the next button, plus the click callbacks it receives back.
 */
package permission.usergroup

import com.norriren.framework.mvp.IView

interface UserGroupView : IView<UserGroupView.ViewDelegate> {
    fun showSelectLayout()
    fun setNextButtonEnabled(enabled: Boolean)
    fun animateSelectLayoutIn()
    fun animateSelectLayoutOut()
    fun hideSelectLayout()
    fun showDepartmentAndGroupLayouts()
    fun setBottomTips(tips: String)

    interface ViewDelegate : IView.IViewDelegate {
        fun onDepartmentClicked()
        fun onGroupClicked()
        fun onNextClicked()
    }
}
