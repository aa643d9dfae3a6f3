/*
 * Subclasses build the item in createItem and usually use buildMoreItem to do it. Callers call
 * create once and then refresh as the document changes. The init result is stored, so every later
 * refresh depends on it.
 */
package com.bytedance.ee.bear.more.protocol3

import android.view.View
import com.bytedance.ee.bear.more.protocol3.checker.MoreItemChecker

/**
 * Makes one item of a "more" panel for the document [model], shown in [host]. [create] builds it
 * and runs the init checks once; [refresh] builds it again and runs the refresh checks too.
 */
abstract class MoreItemBuilder {
    var model: MoreItemModel? = null
    var host: MoreHost? = null

    /** The item as last built, or null before [create]. */
    var item: MoreItem3? = null
        private set

    /**
     * Holds the result of the last create; refresh reuses it and does not run the init checks
     * again.
     */
    private var initPassed = false

    abstract fun createItem(): MoreItem3

    protected fun buildMoreItem(
        moreItem: MoreItem2,
        moreItemStyle: MoreItemStyle,
        initCheckers: List<MoreItemChecker>,
        refreshCheckers: List<MoreItemChecker>,
        listener: View.OnClickListener?
    ): MoreItem3 = MoreItem3(moreItem, moreItemStyle, initCheckers, refreshCheckers, listener)

    open fun create() {
        val built = createItem()
        // all() on an empty list is true, so an item with no init checks is shown.
        initPassed = built.initCheckers.all { it.check(model) }
        built.isVisible = initPassed
        item = built
    }

    fun refresh() {
        val built = createItem()
        // An item that failed its init checks stays hidden whatever the refresh checks say;
        // calling refresh before create also keeps it hidden, because initPassed starts false.
        built.isVisible = initPassed && built.refreshCheckers.all { it.check(model) }
        item = built
        // Only refresh tells the host; create does not.
        host?.onItemChanged(built)
    }
}
