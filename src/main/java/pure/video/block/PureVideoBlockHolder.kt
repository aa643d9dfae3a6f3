/*
 * Renders a message's rich-media videos as a block: createView supplies the view of one
 * PureVideoController kept per holder, and bindData turns the model into PureVideoVmData and hands
 * it to that controller with a lazily built dependency. Padding is zero on every side.
 */
package pure.video.block

import android.view.View
import android.view.ViewGroup
import app.block5.BlockRenderer
import app.block5.findViewModelByBlockRenderer
import app.block5.Insets2
import app.chat.block.BlockDetailConfig
import com.valreria.evdanix.chat.search.factory.ExpandCardViewMode
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVMDependency
import com.valreria.evdanix.chat.standarduikit.search.vm.PureVideoVmData
import com.valreria.common.apphost.AppHost
import im.block.PureVideoBlockModel
import search.video.PureVideoController

class PureVideoBlockHolder : BlockRenderer<PureVideoBlockModel>(){

    /**
     * Built on first access and reused afterwards, so it wraps the BlockDetailConfig found at that
     * moment.
     */
    private val dependency : PureVideoVMDependency by lazy {
        dependency()
    }
    private var videoView : PureVideoController? = null


    /**
     * Reports the block as not visible, then asks for a refresh; does nothing when the config or
     * its host is null.
     */
    private fun resetPlayerState(blockVM: BlockDetailConfig?) {
        blockVM?.host?.onVisibilityChanged?.invoke(false)
        blockVM?.host?.onRefresh?.invoke()
    }

    private fun dependency(): PureVideoVMDependency {
        return PureVideoVMDependency(findViewModelByBlockRenderer(BlockDetailConfig::class.java))
    }

    override fun getRendererName(): String {
        return "PureVideoBlockHolder"
    }

    override fun createView(view: ViewGroup): View {
        // The controller is created once and its view returned on every later call.
        if (videoView == null) {
            videoView = PureVideoController(view.context)
        }
        return videoView!!.getView();
    }

    override fun onRecycle() {
        videoView?.release()
    }

    override fun getPadding(data: PureVideoBlockModel): Insets2 {
        return Insets2(0,0,0,0)
    }

    override fun bindData(model: PureVideoBlockModel) {
        val detailVM = findViewModelByBlockRenderer(BlockDetailConfig::class.java)
        // Nothing is bound when the message carries no rich media block
        val richMediaBlock = model.block.content?.richMediaBlock ?: return
        // Creations without a video are dropped; a null creations list becomes empty.
        val videos = richMediaBlock.creations?.mapNotNull {
            it.video
        } ?: emptyList()
        val viewMode = detailVM?.interceptor?.msgExpandMode ?: ExpandCardViewMode.NORMAL
        val gridDecorationConfig = detailVM?.interceptor?.columnGridDecorationConfig
        val data = PureVideoVmData(
            videos,
            viewMode,
            null,
            AppHost.isOversea(),
            2,
            richMediaBlock.videoInfinite ?: false,
            model.message,
        )
        // The host is reset both before and after binding; if createView has not run yet,
        // videoView is null and only the resets happen.
        resetPlayerState(detailVM)
        videoView?.bind(data, dependency)
        resetPlayerState(detailVM)
    }
}
