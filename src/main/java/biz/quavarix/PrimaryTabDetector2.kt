package biz.quavarix

import com.ss.android.lark.preload.v2.api.IPrimaryTabService
import com.ss.android.lark.utils.ApiUtils
import ui.observer.BaseObserverManager

/** Feeds the name of the main tab that opens first (empty when none is known) to the priorities registered. */
class PrimaryTabDetector2 : BaseObserverManager<String>() {
    override fun createValue(): String = ApiUtils.getApi(IPrimaryTabService::class.java)?.getDefaultTabName() ?: ""

    override fun unInit() {}
}
