/*
 * Renders a related-video rich-media block through a RelatedVideoController placed in a
 * FrameLayout container. createView must run before renderBlock, which otherwise returns early.
 * renderBlock keeps the search-video creations and picks portrait or landscape from the container
 * size. It rebuilds the controller only when that choice changes, then binds view data with a
 * callback object created on the first bind.
 */
package relatedvideo

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.block5.BlockRenderer
import app.block5.BlockRendererUtils
import app.block5.BlockSpacing
import app.block5.Insets2
import app.chat.block.BlockDetailConfig
import app.relatedvideo.RelatedVideoController
import blockadapter.BlockUtils
import com.valreria.evdanix.chat.standarduikit.videogroup.viewmodel.RelatedVideoVMData
import com.valreria.evdanix.chat.standarduikit.videogroup.viewmodel.VideoGroupInfoProvider
import com.valreria.common.apphost.AppHost
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.RichMediaType
import com.valreria.utils.ScreenUtils2
import ui.sourcecard.VideoData
import ui.sourcecard.WidgetStyle

class RelatedVideoBlockHolder : BlockRenderer<RelatedVideoBizModel>() {
    /**
     * Controller shown in the container; it survives onRecycle and is replaced only when the
     * orientation changes.
     */
    private var videoGroupView: RelatedVideoController? = null
    private var containerLayout: FrameLayout? = null
    private var boundBlock: RelatedVideoBizModel? = null
    /**
     * Orientation the current controller was built with; null before any controller exists.
     */
    private var controllerIsUgc: Boolean? = null

    private var blockHost: BlockDetailConfig? = null

    /**
     * Created on first access, which is the bind in renderBlock after blockHost is assigned, so
     * the callbacks capture that first host and keep it for later binds.
     */
    private val callbacksLazy = lazy { RelatedVideoCallbacks(this) }
    private val callbacks: RelatedVideoCallbacks by callbacksLazy

    override fun getRendererName(): String {
        return "RelatedVideoBlockHolder"
    }

    /**
     * Only builds the empty container; renderBlock adds the controller view when the container has
     * no child.
     */
    override fun createView(parent: ViewGroup): View {
        containerLayout = FrameLayout(parent.context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return containerLayout!!
    }

    /**
     * Releases the controller but keeps it and its view attached, so the next renderBlock binds
     * the same instance again unless the container aspect has changed.
     */
    override fun onRecycle() {
        super.onRecycle()
        videoGroupView?.release()
    }

    override fun createMargins(block: RelatedVideoBizModel): Insets2? {
        return BlockSpacing.getDefaultMargins(block)
    }

    override fun renderBlock(block: RelatedVideoBizModel) {
        blockHost =
            BlockRendererUtils.findViewModel(this, BlockDetailConfig::class.java)
        boundBlock = block
        // blockHost and boundBlock are updated even when no container exists yet or the block has
        // no rich-media content.
        val container = containerLayout ?: return
        val richMediaBlock = block.block.getContent()?.getRichMediaBlock() ?: return
        // Keeps creations of the search-video type that carry a video; null creations leave
        // videoItems null, which binds as an empty list.
        var videoItems = richMediaBlock.creations?.filter {
                it.type == RichMediaType.SEARCH_VIDEO.value
            }?.mapNotNull {
                it.video
            }
        val containerAttribute = richMediaBlock.containerAttribute
        // A missing title flag hides titles; for isUgc, missing sizes count as 0, so 0 > 0 gives
        // landscape, while height 1920 and width 1080 give portrait.
        val showTitle = containerAttribute?.videoTitleShow ?: false
        // Portrait layout when the container is taller than it is wide
        val isUgc = (containerAttribute?.videoHeight ?: 0L) >
                (containerAttribute?.videoWidth ?: 0L)
        // The controller is built and attached once per container; later binds reuse it unless
        // isUgc differs from the layout it was built with, in which case it is rebuilt.
        if (videoGroupView != null && controllerIsUgc != isUgc) {
            // Release before detaching, and clear the field so the block below builds a controller
            // for the new orientation.
            videoGroupView?.release()
            container.removeAllViews()
            videoGroupView = null
        }
        if (container.childCount == 0) {
            // Reached on first render or after the rebuild above; otherwise the attached view is
            // reused as is.
            videoGroupView = videoGroupView ?: RelatedVideoController(
                container.context, isUgc
            )
            controllerIsUgc = isUgc
            container.addView(videoGroupView!!.getRootView())
        }

        val viewModelProvider = getViewModelProvider()
        val position = if (viewModelProvider != null) {
            BlockUtils.findBlockIndexInAdapter(
                viewModelProvider,
                block,
                RelatedVideoBizModel::class.java
            )
        } else {
            null
        }

        val isRoot = block.isRoot()
        val isLastSibling = block.isLastSibling()

        // Width limit: the action data's code when the host provides one, otherwise the
        // application's screen width.
        val webView = blockHost?.getRenderer()?.getActionData()?.getCode() ?:
                ScreenUtils2.getScreenWidth(AppHost.getApplication())

        val style = WidgetStyle(
            isFirstEnabled = isRoot,
            isSecondEnabled = isLastSibling,
            isThirdEnabled = showTitle,
            maxWidth = webView
        )

        // Called on every render, including with a reused controller, passing the same callbacks
        // instance each time.
        videoGroupView?.bind(
            RelatedVideoVMData(
                widgetStyle = style,
                videoInfinite = richMediaBlock.videoInfinite ?: false,
                videoData = videoItems?.map {
                    // One VideoData per video: the id becomes a string, sizes are converted with
                    // toInt, and every item gets the container's single title.
                    VideoData
                        .VideoDataBuilder()
                        .setCardId(it.id.toString())
                        .setItemId(
                            it.itemId
                        )
                        .setHostPageUrl(it.hostPageUrl)
                        .setAppJumpUrl(it.appJumpUrl)
                        .setSourceAppIcon(it.sourceAppIcon)
                        .setSourceAppIconV2(it.sourceAppIconV2)
                        .setAlbumImage(it.albumImage)
                        .setWidth(it.width?.toInt())
                        .setHeight(it.height?.toInt())
                        .setNeedFillEdge(it.needFillEdge)
                        .setVideoCaptions(it.videoCaptions)
                        .setVideoTitle(containerAttribute?.videoTitle)
                        .setVideoFirstFrameImage(it.videoFirstFrameImage)
                        .setVideoFirstFrameImageWidth(it.videoFirstFrameImageWidth?.toInt())
                        .setVideoFirstFrameImageHeight(it.videoFirstFrameImageHeight?.toInt())
                        .setSourceFrom(it.sourceFrom)
                        .build()
                } ?: emptyList(),
                message = block.getMessage(),
                videoGroupPosition = position
            ),
            callbacks
        )
    }

    /**
     * Fields are read once from the holder's blockHost at construction, and their providers are
     * invoked anew on each call. Without a host the getters return null, except getChatType.
     */
    class RelatedVideoCallbacks(holder: RelatedVideoBlockHolder) : VideoGroupInfoProvider {
        private val dependencies = holder.blockHost?.getHost()
        private val messageChecker = holder.blockHost?.getRenderer()?.getFilterData()
        private val actionCallback = holder.blockHost?.getRenderer()?.getActionData()

        override fun performLongPress() {
            actionCallback?.getOnAction()?.invoke()
        }

        override fun getBotId(): String? {
            return dependencies?.getBotModelProvider()?.invoke()?.getBotId()
        }

        override fun getChatType(): String? {
            // Falls back to other_default when the host, provider or chat type is missing.
            return dependencies?.getChatParamProvider()?.invoke()?.getChatType()
                ?: "other_default"
        }

        override fun getConversationId(): String? {
            return dependencies?.getSubtitleProvider()?.invoke()
        }

        override fun getCurrentPage(): String? {
            return dependencies?.getChatParamProvider()?.invoke()?.getCurrentPage()
        }

        override fun getEnterFrom(): String? {
            return dependencies?.getChatParamProvider()?.invoke()?.getPreviousPage()
        }

        override fun isCollected(): Boolean? {
            return dependencies?.getShowAvatar()
        }

        override fun isMessageInList(message: Message): Boolean? {
            return messageChecker?.getMessageFilter()?.invoke(message)
        }

        override fun getListSignature(): String? {
            return messageChecker?.getTextProvider()?.invoke()
        }
    }
}
