/*
 * Renders an artifact block inside the FrameLayout made in createView, switching between a
 * RenvilixArtifactBlockCard and a view from the file renderer service. renderBlock first looks up
 * BlockDetailConfig, because every later step reads the bot id, fragment and previous page from
 * it. It then binds one of the two child views and, when the tracker gives a key, registers an
 * impression that reports a show event. Both child views are created once, cached in fields and
 * swapped within the same container, so each mode detaches the view the other mode attached.
 * Binding the file renderer also tries a prefetch, deduplicated through lastPrefetchKey.
 */
package renvilix.artifact

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.artifact.canOpenOnDesktop
import app.block.BlockInsets
import app.block5.BlockRenderer
import app.block5.BlockRendererUtils
import app.block5.BlockSpacing
import app.chat.block.BlockDetailConfig
import app.data.intpair.IntPair
import app.fileicon.FileIconResolver
import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.chat.block.base.renderer.FileCardVMData
import com.valreria.common_ui.icon.CommonFileIconType
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.service.LarkConnectorArtifactService
import com.valreria.utils.logger.FLogger
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import file.card.FileCardView
import file.card.getFileRendererService
import impression.ImpressionConfig
import impression.registerImpression
import tracker.BitableArtifactTracker
import view.removeChildView

/**
 * 多维表格块的渲染器。
 *
 * 该渲染器支持卡片渲染和文件渲染两种模式，根据消息是否被选中来决定使用哪个模式。默认模式为卡片渲染模式。
 */
class RenvilixArtifactBlockHolder : BlockRenderer<RenvilixArtifactBlockBizModel>() {
  companion object {
    private const val TAG = "RenvilixArtifactBlockHolder"

    /**
     * Builds the impression label from message id, block id and tracker key joined by "----", e.g.
     * messageId m1, blockId b2 and type t give "m1----b2----t".
     */
    private fun buildKey(bizModel: RenvilixArtifactBlockBizModel, type: String): String {
      return "${bizModel.message.messageId}----${bizModel.block.blockId}----${type}"
    }

    /**
     * 配置曝光的标识与上报回调。
     */
    private fun buildMenuAction(
      bizModel: RenvilixArtifactBlockBizModel,
      type: String,
      artifact: ArtifactBlock,
      chatParam: ChatParam?,
      config: ImpressionConfig
    ) {
      // The label identifies this block's impression; the callback reports a show event using the
      // chat parameters captured when the impression was registered.
      config.setLabelProvider {
        buildKey(bizModel, type)
      }
      config.setOnImpression {
        reportClick(bizModel, artifact, chatParam)
      }
    }

    /**
     * 曝光上报。
     */
    private fun reportClick(
      bizModel: RenvilixArtifactBlockBizModel,
      artifact: ArtifactBlock,
      chatParam: ChatParam?
    ) {
      BitableArtifactTracker.reportShow(
        message = bizModel.message,
        artifact = artifact,
        botId = chatParam?.botId,
        chatType = "chat",
        previousPage = chatParam?.previousPage
      )
    }
  }

  /**
   * Holds the key of the last prefetch the service reported as supported. A repeated key skips the
   * call, while an unsupported result leaves the field unchanged, so the next bind tries again.
   */
  private var lastPrefetchKey: String? = null
  private var container: FrameLayout? = null
  /**
   * Both views are created lazily and reused across binds; each one is removed from the container
   * whenever the other mode binds.
   */
  private var cardView: RenvilixArtifactBlockCard? = null
  private var renderer: FileCardView? = null
  /**
   * Refreshed at the start of every renderBlock; when it is null, bot id, fragment, background and
   * previous page all go on as null.
   */
  private var chatContext: BlockDetailConfig? = null

  private fun resolveIconType(artifactBlock: ArtifactBlock?): CommonFileIconType {
    // Only subResourceType 5 selects the app icon; a null block or any other value falls back to
    // the plain renvilix icon.
    val typeInApp = artifactBlock?.subResourceType == 5
    return if (typeInApp) CommonFileIconType.RENVILIX_APP else CommonFileIconType.RENVILIX
  }

  /**
   * 尝试预拉取 Artifact 数据。
   * 不支持预拉取时不做任何处理
   */
  private fun tryPrefetchData(bizModel: RenvilixArtifactBlockBizModel) {
    // A block without a docBlock is skipped without logging.
    val artifact = bizModel.block.content?.docBlock ?: return
    val message = bizModel.message
    if (LarkConnectorArtifactService.isLarkConnectorArtifact(message = message)) {
      FLogger.i(TAG, "tryPrefetchData skipped, Lark connector artifact")
      return
    }
    // Artifacts for which canOpenOnDesktop holds only show a toast on click, so nothing is
    // prefetched for them.
    if (canOpenOnDesktop(artifact)) {
      FLogger.i(TAG, "tryPrefetchData skipped, fake renvilix resource")
      return
    }
    // A null, empty or whitespace-only id ends the attempt.
    val resourceId = artifact.resourceId?.takeIf { it.isNotBlank() } ?: run {
      FLogger.i(TAG, "tryPrefetchData skipped, resourceId is empty")
      return
    }
    val clickEvent = ArtifactClickEvent.getClickEvent(artifact)
    // The key joins resourceId, resourceType, artifactVersionId, resourceVersion and click event
    // with "-", e.g. "r1-3-v7-2-renvilix_artifact_result_card_click"; a null part appears as
    // "null".
    val prefetchKey = buildString {
      append(resourceId)
      append("-")
      append(artifact.resourceType)
      append("-")
      append(artifact.artifactVersionId)
      append("-")
      append(artifact.resourceVersion)
      append("-")
      append(clickEvent)
    }
    // Only the last key is compared, so alternating between two artifacts makes the service call
    // again each time.
    if (prefetchKey == lastPrefetchKey) {
      FLogger.i(TAG, "tryPrefetchData skipped, already prefetched, resourceId=$resourceId")
      return
    }
    val botId = chatContext?.host?.chatApi?.chatParam?.botId
    // A missing service or renvilixService counts as unsupported through the "== true" comparison.
    val isSupported = ServiceManager.get().getService(IFlowSdkDepend::class.java)
      ?.renvilixService
      ?.canHandleArtifact(
        artifact = artifact,
        message = message,
        botId = botId,
        chatType = "chat",
        clickEvent = clickEvent,
      ) == true
    if (isSupported) {
      lastPrefetchKey = prefetchKey
    }
    FLogger.i(TAG, "tryPrefetchData result=$isSupported, resourceId=$resourceId")
  }

  override fun createView(parent: ViewGroup): View {
    // WRAP_CONTENT height lets the container size itself to whichever child is attached.
    return FrameLayout(parent.context).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      container = this
    }
  }

  override fun createMargins(bizModel: RenvilixArtifactBlockBizModel): BlockInsets {
    return BlockSpacing.getDefaultMargins(bizModel)
  }

  override fun renderBlock(bizModel: RenvilixArtifactBlockBizModel) {
    // Looked up before binding, because bindCardView, bindRenderer and setupMenu all read chat
    // data from it.
    this.chatContext =
      BlockRendererUtils.findViewModel(this, BlockDetailConfig::class.java)
    val container = container ?: return
    if (bizModel.selected) {
      bindRenderer(container, bizModel)
    } else {
      bindCardView(container, bizModel)
    }
    // 注册卡片曝光上报
    setupMenu(container, bizModel)
  }

  private fun bindCardView(container: FrameLayout, bizModel: RenvilixArtifactBlockBizModel) {
    // The renderer view is removed only when this container is its parent.
    this.renderer?.view?.takeIf { it.parent === container }?.let {
      removeChildView(container, it)
    }
    val cardView = this.cardView
      ?: RenvilixArtifactBlockCard(container.context).also {
        this.cardView = it
      }
    // The cached card is added only once; later binds update it in place.
    if (cardView.parent == null) {
      container.addView(cardView, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ))
    }
    bindFileCard(bizModel, cardView)
  }

  private fun bindRenderer(container: FrameLayout, bizModel: RenvilixArtifactBlockBizModel) {
    this.cardView?.takeIf { it.parent === container }?.let {
      removeChildView(container, it)
    }
    // If the service or createRenderer yields null, the field stays null, so the next bind asks
    // again.
    val fileView =
      this.renderer
        ?: getFileRendererService()
          ?.createRenderer(context = container.context)
          ?.also {
            this.renderer = it
          }
    if (fileView == null) {
      // Without a renderer, card mode is used even for a selected message.
      return bindCardView(container, bizModel)
    }
    if (fileView.view.parent == null) {
      container.addView(fileView.view, FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ))
    }
    val artifactBlock = bizModel.block.content?.docBlock
    fileView.setRenderer(
      data = buildCardData(
        bizModel = bizModel,
        artifactBlock = artifactBlock,
      ),
      renderer = ArtifactCardClickHandler(
        artifact = artifactBlock,
        message = bizModel.message,
        botId = chatContext?.host?.chatApi?.chatParam?.botId,
        fragment = chatContext?.host?.fragment,
        previousPage = chatContext?.host?.chatApi?.chatParam?.previousPage,
      )
    )
    // Prefetch runs only in renderer mode, after the click handler has been set.
    tryPrefetchData(bizModel)
  }

  private fun buildCardData(
    bizModel: RenvilixArtifactBlockBizModel,
    artifactBlock: ArtifactBlock?,
  ): FileCardVMData {
    val iconRes = FileIconResolver.getIconResId(
      type = resolveIconType(artifactBlock = artifactBlock)
    )
    // A missing block gives an empty title; the description is always empty and the extension is
    // fixed.
    return FileCardVMData(
      iconRes = iconRes,
      title = artifactBlock?.title.orEmpty(),
      description = "",
      extension = "renvilix",
      background = chatContext?.animator?.rootBackgroundRes,
      messageId = bizModel.message.messageId,
      messageExt = bizModel.message.ext,
      subtitlePrefix = chatContext?.host?.subtitleProvider?.invoke(),
      botId = chatContext?.host?.botModelProvider?.invoke()?.botId
    )
  }

  private fun bindFileCard(bizModel: RenvilixArtifactBlockBizModel, view: RenvilixArtifactBlockCard) {
    val fragment = this.chatContext?.host?.fragment
    // The card receives the whole block rather than its docBlock, and the previous page is passed
    // as sourceName.
    val artifactBlock = bizModel.block
    val message = bizModel.message
    val chatParam = chatContext?.host?.chatApi?.chatParam
    val chatDetailLogParams = chatParam?.previousPage
    // The width comes from an IntPair view model; when none is found, the card gets 0.
    val size = BlockRendererUtils.findViewModel(this, IntPair::class.java)
    view.bind(
      fragment = fragment,
      block = artifactBlock,
      message = message,
      source = chatParam?.botId,
      sourceName = chatDetailLogParams,
      widthPx = size?.first ?: 0
    )
  }


  private fun setupMenu(
    container: FrameLayout,
    bizModel: RenvilixArtifactBlockBizModel
  ) {
    // With no docBlock or no tracker key, no impression is registered for this bind.
    val renvilix = bizModel.block.content?.docBlock ?: return
    val type = BitableArtifactTracker.getKey(renvilix) ?: return
    val chatParam = this.chatContext?.host?.chatApi?.chatParam
    // chatParam is read at this point, so a later show report uses the values from this bind.
    container.registerImpression {
      buildMenuAction(
        bizModel = bizModel,
        type = type,
        artifact = renvilix,
        chatParam = chatParam,
        config = it
      )
    }
  }

  override fun getRendererName(): String {
    return "RenvilixArtifactBlockHolder"
  }
}
