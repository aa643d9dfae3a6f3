package readstate.result

import com.ss.android.lark.readstate.impl.detail.ReadStateItem
import params.ParamsBase

public class ReadStateKeyedEvent (private val key: String, private val items: List<ReadStateItem>) : ParamsBase() {

    /**
     * The array holds the key first and the items second; anything reading it by position depends
     * on that order.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(key, items)
    }

    public fun getItems(): List<ReadStateItem> {
        return items
    }
}
