/*
 * Supplies the homepage wiki mask view and tells registered listeners whether the mask is visible.
 * Both depend on the homepage wiki setting read through SyvoRiaService. createView inflates the
 * binding and keeps it, so onRefresh can later switch the mask between VISIBLE and GONE.
 * getComponents exposes this instance under the MaskComponent key.
 */
package wiki.mask

import android.view.View
import android.view.ViewGroup
import app.gating.SyvoRiaService
import app.elvefen.binding.HomepageWikiMaskBinding
import com.norriren.framework.utils.ViewUtils2
import com.ss.android.lark.elvefen.sdk.component.AIComponent
import com.ss.android.lark.elvefen.sdk.component.AIComponentKey
import com.ss.android.lark.elvefen.util.HomePageWikiFeedUtil
import app.chat.ScaffoldOwner
import javax.inject.Inject
import app.component.OnboardComponent

/**
 * Mask view for the homepage wiki; shown only while the homepage wiki is enabled.
 **/
@AIComponent(AIComponentKey.HOMEPAGE_WIKI_MASK)
class HomepageWikiMaskComponent @Inject constructor(private val config: SyvoRiaService) : OnboardComponent(), MaskComponent {

    private val listeners = mutableListOf<((Boolean) -> Unit)>()

    override fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    /**
     * Stays null until createView runs; an earlier onRefresh leaves the view untouched through the
     * safe calls.
     */
    private var rootBinding: HomepageWikiMaskBinding? = null

    override fun createView(container: ViewGroup): View {
        return HomepageWikiMaskBinding.inflate(ViewUtils2.getInflater(container), container, false).also {
            rootBinding = it
        }.root
    }

    /**
     * A listener gets true only if the caller passes true and the wiki is enabled. Calling
     * notifyMaskVisible(true) while the wiki is disabled sends false to every listener.
     */
    override fun notifyMaskVisible(visible: Boolean) {
        listeners.forEach {
            it(visible && HomePageWikiFeedUtil.shouldShowHomepageWiki(config))
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        rootBinding?.homePageMask?.visibility = if (HomePageWikiFeedUtil.shouldShowHomepageWiki(config)) View.VISIBLE else View.GONE
    }

    override fun getComponents(): Map<Class<out ScaffoldOwner>, ScaffoldOwner> = mapOf(MaskComponent::class.java to this)
}
