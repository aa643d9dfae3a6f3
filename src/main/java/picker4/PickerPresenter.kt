/*
 * On create, reads the selected users and title from the model and passes both to the view in a
 * single showUsers call; the view delegate it supplies carries no callbacks.
 */
package picker4

import com.norriren.framework.mvp.BasePresenter

class PickerPresenter(model: PickerModel2, view: PickerView) :
    BasePresenter<PickerModel2, PickerView, PickerView.PickerViewDelegate>(model, view) {

    override fun create() {
        super.create()
        val selectedUsers = model.getSelectedUsers()
        val title = model.getTitle()
        view.showUsers(selectedUsers, title)
    }

    /**
     * 创建 ViewDelegate
     *
     * @return 返回 ViewDelegate
     */
    override fun createViewDelegate(): PickerView.PickerViewDelegate {
        return PresenterViewDelegate()
    }

    // 纯展示页面，不需要业务回调
    inner class PresenterViewDelegate : PickerView.PickerViewDelegate {

    }
}
