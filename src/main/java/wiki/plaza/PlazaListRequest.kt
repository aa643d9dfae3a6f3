/*
 * Describes one tab's list request: which list type to fetch, the tab title and its index, exposed
 * through getObjects.
 */
package wiki.plaza

import com.bytedance.lark.ixmevio_android.AiMiviTroPlazaListType
import params.ParamsBase

/**
 * 带列表请求参数的页面信息
 */
class PlazaListRequest(
    val listType: AiMiviTroPlazaListType,
    val title: String,
    val tabIndex: Int,
) : ParamsBase() {
    /**
     * The array holds all three values in constructor order.
     */
    override fun getObjects(): Array<Any> = arrayOf(listType, title, tabIndex)
}
