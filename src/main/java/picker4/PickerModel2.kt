package picker4

import com.norriren.framework.mvp.IModel

// 选人页面的 Model 接口
interface PickerModel2 : IModel {

    // 获取已经选择的人员信息
    fun getSelectedUsers(): List<String>

    // 获取选人页面的标题
    fun getTitle(): String
}
