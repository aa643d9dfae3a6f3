/*
 * Builds the UGC template search screen by filling BaseSearchFragment's factory hooks with a
 * UgcSearchModel, a UgcSearchPresenter and a BaseView. The presenter casts the model and view it
 * is given, so createParams and createListener must keep returning those exact types or a
 * ClassCastException follows.
 */
package templates.ugc.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.templates.search.base.BasePresenter
import com.bytedance.ee.bear.templates.search.base.BaseSearchFragment
import com.bytedance.ee.bear.templates.search.base.BaseView
import com.bytedance.ee.bear.templates.search.base.SearchModel
import com.bytedance.ee.bear.templates.search.base.SearchView

class UgcSearchFragment : BaseSearchFragment() {

    override fun createParams(): SearchModel {
        // Throws if the fragment is not attached to an activity.
        return UgcSearchModel(activity!!)
    }

    override fun createPresenter(model: SearchModel, view: SearchView): BasePresenter {
        return UgcSearchPresenter(fragment = this, model = model as UgcSearchModel, view = view as BaseView)
    }

    override fun createListener(view: View): SearchView {
        return BaseView(
            activity!!,
            this,
            view,
            5
        ).also {
            setListener(it)

            // Copies the fragment's current visibility hint so the new view starts in the same
            // state.
            it.setUserVisibleHint(userVisibleHint)
        }
    }

    companion object {
        fun newInstance(context: Context): Fragment {
            return Fragment.instantiate(context, UgcSearchFragment::class.java.name, Bundle())
        }
    }
}
