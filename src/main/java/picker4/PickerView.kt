/*
 * Declares the picker view's contract: show a user list under a title.
 */
package picker4

import com.norriren.framework.mvp.IView

// 选人页面的 View 接口
interface PickerView : IView<PickerView.PickerViewDelegate> {

    fun showUsers(list: List<String>, title: String)

    interface PickerViewDelegate : IView.IViewDelegate
}
