package app.lifecycle15

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ee.bear.content.common.morepanel.CommonMorePanelItemData

/** Shared by a "more" panel and the page that opened it (both in one activity): the choice picked last. */
class MorePanelViewModel : ViewModel() {
    val selectData = MutableLiveData<CommonMorePanelItemData>()
}
