/*
 * Binds the sidebar lifecycle to a cache load: each reload disposes the previous subscription
 * before starting another, so only the newest result reaches show, and show rebuilds the children
 * from scratch each time.
 */
package bradalor

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.ss.android.lark.R
import io.reactivex.disposables.Disposable
import log3.BearLogger
import schedulers.Schedulers2
import sidebar2.SidebarFragmentState
import sidebar2.SidebarLifecycleListener
import wiki.sidebar.relation.SpaceTreeDataManager

/**
 * The sidebar's home tree: the user's starred wiki spaces (from the cached space list), one row a
 * space, or a line saying there are none. It loads when its page's view is created and on each
 * reload, and stops loading when the page goes.
 */
class WikiHomeTreeView(context: Context) : LinearLayout(context), SidebarLifecycleListener {
    private var loading: Disposable? = null

    init {
        orientation = VERTICAL
    }

    override fun onViewCreated(state: SidebarFragmentState) = reload(state)

    override fun onResume() {}

    override fun onDestroyView() {
        loading?.dispose()
        loading = null
    }

    override fun onActivityResult(state: SidebarFragmentState, requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun reload(state: SidebarFragmentState) {
        // Disposing first drops a slower earlier load, which would otherwise repaint over the
        // newer one.
        loading?.dispose()
        // Results are handled on Schedulers2's observe scheduler before views are touched; only
        // the pair's second part, the relation, is shown, and a failure is only logged, leaving
        // the rows as they were.
        loading = SpaceTreeDataManager.loadFromCache(state.args)
            .observeOn(Schedulers2.observeScheduler())
            .subscribe({ show(it.second) }, { BearLogger.e("WikiHomeTreeView", "load failed: $it") })
    }

    /** One row a root node of [relation] (its title, or its token when it has none). */
    fun show(relation: WikiRelation) {
        // Clearing first keeps rows from piling up over repeated reloads.
        removeAllViews()
        val tree = relation.tree
        val roots = tree?.root_list.orEmpty()
        if (roots.isEmpty()) {
            addView(TextView(context).apply { setText(R.string.sidebar_no_spaces) })
            return
        }
        // Each row is tagged with its token so it can be traced back to its node; a root missing
        // from nodes, or without a title, shows its token.
        roots.forEach { token ->
            addView(TextView(context).apply { text = tree.nodes[token]?.title ?: token; tag = token })
        }
    }
}
