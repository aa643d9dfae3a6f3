/*
 * Supplies the "egc" search model, a BasePresenter and a BaseView to BaseSearchFragment. The
 * presenter is built from this fragment, the model and the view, so all three share one search
 * screen.
 */
package search.template

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.templates.search.base.BasePresenter
import com.bytedance.ee.bear.templates.search.base.BaseSearchFragment
import com.bytedance.ee.bear.templates.search.base.BaseView
import com.bytedance.ee.bear.templates.search.base.SearchModel
import com.bytedance.ee.bear.templates.search.base.SearchView

class EgcSearchFragment(): BaseSearchFragment() {

    companion object {
        fun createFragment(context: Context): Fragment {
            // Built by class name through the framework with an empty argument Bundle, so the
            // fragment carries no caller state.
            return Fragment.instantiate(context, EgcSearchFragment::class.java.name, Bundle())
        }
    }

    override fun createParams(): SearchModel {
        // activity!! throws if the fragment is not attached to an activity when this runs.
        return EgcSearchModel(activity!!)
    }

    override fun createPresenter(host: SearchModel, view: SearchView): BasePresenter {
        return BasePresenter(this, host, view)
    }

    override fun createListener(container: View): SearchView? {
        // The view is registered as the listener and copies the fragment's current visibility
        // hint, so it starts in step with the fragment.
        return BaseView(activity!!, this, container, 6).also {
            setListener(it)
            it.userVisibleHint = userVisibleHint
        }
    }

}
