package loading.page

import android.widget.FrameLayout
import com.bytedance.ee.bear.dependency.LoadingLayoutScope

/**
 * What a page shows while it loads.
 */
interface LoadingLayout2 {
    fun attach(container: FrameLayout)

    fun showLoading()

    fun hideLoading()

    fun release()

    /** A loading layout covers the whole page unless it says otherwise. */
    fun getScope(): LoadingLayoutScope = LoadingLayoutScope.PAGE
}
