/*
 * Shows a looping loading animation inside a container. attach() inflates the default loading
 * layout, keeps the animation view and the container, and starts stopped. showLoading() and
 * hideLoading() start and cancel the animation, and release() also removes every view from the
 * container. Both fields are lateinit, so any other method called before attach() throws.
 */
package state.view

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.ee.bear.container.R
import com.bytedance.ee.bear.dependency.LoadingLayoutScope
import com.bytedance.ee.bear.facade.common.widget.BearLottieView
import loading.page.LoadingLayout2
import view.ApiProxy

class DefaultLoadingLayout : LoadingLayout2 {

    private lateinit var loadingView: BearLottieView
    private lateinit var container: FrameLayout

    override fun attach(container: FrameLayout) {
        this.container = container
        loadingView = ApiProxy.inflateView(
            LayoutInflater.from(container.context),
            R.layout.layout_default_loading,
            container,
            true
        )
            .findViewById(R.id.iv_loading)
        hideLoading()
    }

    override fun release() {
        hideLoading()
        ApiProxy.removeAllViews(container)
    }

    override fun getScope(): LoadingLayoutScope {
        return super.getScope()
    }

    override fun hideLoading() {
        // Only cancels the animation; the view itself stays in the layout.
        loadingView.cancelAnimation()
    }

    override fun showLoading() {
        loadingView.setAnimation(R.raw.loading_anim)
        loadingView.loop(true)
        loadingView.playAnimation()
    }
}
