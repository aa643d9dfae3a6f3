/*
 * The recent places page starts two independent loads on the model when its view is created, and
 * appends a row for each result. One load is the recent folders and the other is the recent
 * operations, with a placeholder row when there are none. Each row ends the selector with its
 * token and title. Both subscriptions are disposed with the view.
 */
package com.bytedance.ee.bear.wikiv2.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.either.Wrapper
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.wikiv2.R
import io.reactivex.disposables.CompositeDisposable
import selector.navigation.HiltWikiListFragment
import selector.navigation.RecentListModel

/**
 * The recent places page: the folders the user opened lately and the places documents were put
 * in lately (for the config's scope and action); a place is chosen with a tap.
 */
class SelectorFragment : HiltWikiListFragment(), Wrapper {
    private val component = SelectorComponent()
    private val disposables = CompositeDisposable()

    @JvmField
    var model: RecentListModel? = null

    override fun generatedComponent(): Any = component

    /**
     * The config comes from this fragment's arguments, and the injector uses it to build the
     * model.
     */
    fun selectorConfig(): SelectorConfig = SelectorPages.config(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SelectorPages.column(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val column = view as LinearLayout
        // Without an injected model the page stays empty.
        val model = model ?: return
        // Each source's rows are appended when its result arrives, so the two groups appear in
        // whichever order the requests finish.
        SelectorPages.load(column, disposables, model.getRecentFolderPaths()) { info ->
            info.documentList.forEach { doc -> column.addView(SelectorPages.row(column.context, doc.title, 0) { SelectorPages.choose(activity, doc.token, doc.title) }) }
        }
        SelectorPages.load(column, disposables, model.getRecentOperations()) { result ->
            if (result.operations.isEmpty()) {
                column.addView(SelectorPages.row(column.context, getString(R.string.selector_recent_empty), 0, null))
            }
            result.operations.forEach { op -> column.addView(SelectorPages.row(column.context, op.title, 0) { SelectorPages.choose(activity, op.token, op.title) }) }
        }
    }

    /**
     * Disposing here keeps late results from adding rows to a destroyed view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
