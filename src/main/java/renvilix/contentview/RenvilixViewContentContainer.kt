/*
 * Runs a host ViewGroup as a loading container: setLoadingView adds a shimmer wrapper,
 * setLoadingState removes it and hides the loading_container child, and setCustomView and clear
 * add and remove a custom view. When overlayEnabled is true, isContentShown arms refreshPending. A
 * later bind call, with the feature switch on, then calls showContent once the previous scene is
 * missing or invalid and the new model is valid. Without that earlier isContentShown call, bind
 * does nothing.
 */
package renvilix.contentview

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.addMatchParent
import com.bytedance.ee.bear.renvilix.card.viewmodel.ContentCallback
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneBinder
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneController
import com.bytedance.ee.bear.renvilix.core.infoarch.arch.SceneModel
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponents
import com.bytedance.ee.bear.renvilix.loading.RenvilixLoadingContainer2
import com.bytedance.ee.bear.renvilix.loading.RenvilixLoadingWrapper
import com.bytedance.ee.bear.renvilix.loading.ELoadingType
import loading.createShimmerLayout
import loading.showContent
import log3.BearLogger

class RenvilixViewContentContainer(private val container: ViewGroup, private val overlayEnabled: Boolean) : RenvilixLoadingContainer2, SceneBinder, ContentCallback {

    private var loadingView: View? = null
    private var customView: View? = null
    /**
     * Set only by isContentShown and cleared only in bind after showContent, so each arming yields
     * at most one refresh.
     */
    private var refreshPending = false

    private fun hideLoadingContainer() {
        container.findViewById<View>(R.id.loading_container)?.isVisible = false
    }

    /**
     * A null argument is ignored, leaving any earlier custom view in place.
     */
    override fun setCustomView(customView: View?) {
        customView?.let {
            this.customView = it
            container.addMatchParent(it)
        }
    }

    override fun showContent() {
        showContent(this)
    }

    override fun reset() {
        showContent()
    }

    override fun setLoadingView(loadingView: View) {
        val view = createShimmerLayout(loadingView)
        container.addMatchParent(view)
        view.setBackgroundColor(loadingView.resources.getColor(R.color.bg_body))
        // The wrapper, not the passed view, is kept so that setLoadingState removes what was
        // actually added.
        this.loadingView = view
    }

    /**
     * The state is never read; any call removes the shimmer wrapper and hides loading_container.
     */
    override fun setLoadingState(state: RenvilixLoadingWrapper.LoadingState?) {
        this.loadingView?.let { container.removeView(it) }
        hideLoadingContainer()
    }

    override fun clear() {
        customView?.let { container.removeView(it) }
    }

    override fun isContentShown(): Boolean {
        val shown = overlayEnabled
        if (shown) {
            refreshPending = true
        }
        return shown
    }

    override val loadingType: ELoadingType
        get() = ELoadingType.VIEW_CONTAINER

    override fun getLoadingView(): View? {
        return loadingView
    }

    override fun bind(model: SceneModel, state: SceneController.SceneState) {
        if (RenvilixUserComponents.isEnable2("base.old.form.view.accelerate.v1") && overlayEnabled && refreshPending) {
            // The previous scene is missing or invalid while the new model is valid
            val viewInvalid = state.scene?.isInvalid ?: true
            val modelValid = !model.isInvalid
            // Form V1 blocks the refresh unless editableFlag is true, in which case an error is
            // logged and the flag is ignored.
            val ignoreFormV1 = model.isFormV1.let {
                if (it && state.editableFlag == true) {
                    BearLogger.errorTagged("RenvilixViewContentContainer", "BearMobile is old form but native is new form")
                    false
                } else it
            }
            // Example: null scene, valid model and no form V1 give true, true, true, so the flag
            // clears and content shows once.
            if (viewInvalid && modelValid && !ignoreFormV1) {
                refreshPending = false
                showContent()
            }
        }
    }

    companion object
}
