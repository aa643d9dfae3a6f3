/*
 * Renders a chat card for an artifact block and wires up its click and impression handling. bind
 * takes the doc block out of the block and stops if there is none. It then calls renderCard, which
 * sets the width, icons and titles and chooses the visible sections by status. Next it calls
 * schedulePrefetch, which registers an impression whose callback runs tryPrefetchData. Prefetch
 * and open both route Lark connector artifacts and desktop-only artifacts away from the renvilix
 * service. lastPrefetchKey is the only state kept between binds, and it stops a successful
 * prefetch from repeating for the same key.
 */
package renvilix.artifact

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.artifact.canOpenOnDesktop
import app.artifact.showOpenInDesktopToast
import app.base.text.DpSizes
import app.fileicon.FileIconResolver
import artifact2.ArtifactInterceptor
import renvilix.report.RenvilixArtifactReporter
import com.valreria.common_ui.icon.CommonFileIconType
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.im.bean.message.block.ArtifactStatus
import com.valreria.im.bean.message.block.Block
import com.valreria.office.card.R
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.service.LarkConnectorArtifactService
import com.valreria.utils.ViewDrawableUtils.applyRoundClip
import com.valreria.utils.ViewUtils3.setDebouncedClickAction
import com.valreria.utils.ViewUtils3.setGone
import com.valreria.utils.ViewUtils3.setVisible
import com.valreria.utils.logger.FLogger
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import impression.ImpressionHelper
import office.card.binding.RenvilixCardBinding

/**
 * Chat card for a renvilix artifact; layout switches on artifact status, and data is prefetched
 * once the card is seen.
 */
class RenvilixArtifactBlockCard(context: Context) : FrameLayout(context) {

    /**
     * Inflated and attached to this view on first access; the rounded clip on the root is applied
     * once, at that point.
     */
    private val binding: RenvilixCardBinding by lazy {
        RenvilixCardBinding.inflate(LayoutInflater.from(context), this).also { binding ->
            applyRoundClip(binding.root, DpSizes.getDp11Px())
        }
    }

    // 上一次预拉取成功时的 key，相同 key 不再重复预拉取
    private var lastPrefetchKey: String? = null

    fun bind(
        fragment: Fragment?,
        block: Block,
        message: Message,
        source: String?,
        sourceName: String?,
        widthPx: Int
    ) {
        // A block without a doc block leaves the card as it was: no new texts, no new click action
        // and no impression registration.
        val docBlock = block.content?.docBlock ?: return
        renderCard(fragment, docBlock, message, source, sourceName, widthPx)
        schedulePrefetch(block, docBlock, message, source)
    }

    /** 渲染卡片文案、简略图标及点击事件。 */
    private fun renderCard(
        fragment: Fragment?,
        block: ArtifactBlock,
        message: Message,
        source: String?,
        sourceName: String?,
        widthPx: Int
    ) {
        applyCardWidth(widthPx)

        // The same icon goes into all three icon views, so whichever section the status shows has
        // the right icon.
        val iconRes = FileIconResolver.getIconResId(block.resolveIconType())
        binding.renvilixPreviewIcon.setImageResource(iconRes)
        binding.smallRenvilixGenerationIcon.setImageResource(iconRes)
        binding.defaultRenvilixIcon.setImageResource(iconRes)

        binding.renvilixGenerationTitle.text = block.title.orEmpty()
        binding.smallRenvilixGenerationTitle.text = block.title.orEmpty()
        binding.renvilixGenerationSubTitle.text =
            context.getString(R.string.valreria_Renvilix_Doubao_InChat_Artifact_Base_Desc)

        // Every branch sets each section's visibility explicitly, because the card may be bound
        // again with a different status and must not keep views from the previous one.
        when (block.status) {
            ArtifactStatus.GENERATING.value -> {
                setVisible(binding.headerContainer)
                binding.expandTitle.text = "AI " + context.getString(R.string.valreria_aiDoc_writing_hint)
                setVisible(binding.line)
                setVisible(binding.contentContainer)
                setVisible(binding.renvilixLoading)
                setGone(binding.renvilixPreview)
                setGone(binding.layoutSmallRenvilixGeneration)
                setGone(binding.defaultView)
            }

            ArtifactStatus.GENERATED.value -> {
                setVisible(binding.headerContainer)
                binding.expandTitle.text = context.getString(R.string.valreria_Renvilix_Doubao_InChat_Artifact_BaseGenerated_Desc)
                setVisible(binding.line)
                setVisible(binding.contentContainer)
                setVisible(binding.renvilixPreview)
                setGone(binding.renvilixLoading)
                setGone(binding.layoutSmallRenvilixGeneration)
                setGone(binding.defaultView)
            }

            // An outdated artifact shows only the compact layout, which carries its own title and
            // icon.
            ArtifactStatus.OUTDATED.value -> {
                setGone(binding.headerContainer)
                setGone(binding.line)
                setGone(binding.contentContainer)
                setGone(binding.renvilixPreview)
                setGone(binding.renvilixLoading)
                setVisible(binding.layoutSmallRenvilixGeneration)
                setGone(binding.defaultView)
            }

            else -> {
                // Any other status value, including DELETED or an unknown one, falls back to the
                // default view only.
                setGone(binding.headerContainer)
                setGone(binding.line)
                setGone(binding.contentContainer)
                setGone(binding.renvilixPreview)
                setGone(binding.renvilixLoading)
                setGone(binding.layoutSmallRenvilixGeneration)
                setVisible(binding.defaultView)
            }
        }

        // The action is set on every render, so the click uses the fragment, block and message
        // from this bind.
        setDebouncedClickAction(binding.root) {
            openArtifact(fragment, block, message, source, sourceName)
        }
    }

    /** 应用卡片宽度，仅在宽度变化时更新布局参数。 */
    private fun applyCardWidth(widthPx: Int) {
        // An unmeasured card has width 0, so it always gets its params set. For widthPx 300 on a
        // root already 300 wide, the params are left untouched.
        if (binding.root.width != widthPx) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = widthPx
            }
        }
    }

    /** 在卡片露出后预拉取 renvilix 数据。 */
    private fun schedulePrefetch(
        block: Block,
        docBlock: ArtifactBlock,
        message: Message,
        source: String?
    ) {
        // The impression label identifies the message and block, and the callback captures this
        // bind's docBlock, message and source for tryPrefetchData.
        ImpressionHelper.registerImpression(this) { config ->
            config.setLabelProvider {
                buildPrefetchKey(message, block)
            }
            config.setOnImpression {
                tryPrefetchData(docBlock, message, source)
            }
        }
    }

    /** 过滤 Lark connector 产物，并调用宿主能力执行真实预拉取。 */
    private fun tryPrefetchData(
        block: ArtifactBlock,
        message: Message,
        source: String?
    ) {
        // Lark connector artifacts are opened by their own service, so no renvilix prefetch is done
        // for them.
        if (LarkConnectorArtifactService.isLarkConnectorArtifact(message)) {
            FLogger.i(TAG, "tryPrefetchData skipped, Lark connector artifact")
            return
        }

        // Desktop-only artifacts are never prefetched; when clicked, openArtifact shows a toast
        // for them instead.
        if (block.canOpenOnDesktop()) {
            FLogger.i(TAG, "tryPrefetchData skipped, fake renvilix resource")
            return
        }

        // A null, empty or whitespace-only resource id stops the prefetch.
        val resourceId = block.resourceId?.takeIf { it.isNotBlank() }
        if (resourceId == null) {
            FLogger.i(TAG, "tryPrefetchData skipped, resourceId is empty")
            return
        }

        val clickEventName = block.getClickEventName()
        // Key joins id, type, artifact version, resource version and click event name with "-",
        // e.g. "r1-15-v2-3-renvilix_artifact_result_card_click"; a new version or status gives a
        // new key and allows another prefetch.
        val prefetchKey = listOf(
            resourceId,
            block.resourceType,
            block.artifactVersionId,
            block.resourceVersion,
            clickEventName
        ).joinToString("-")
        // The key is stored only after a successful prefetch, so a failed one is tried again on
        // the next impression, even with an unchanged key.
        if (prefetchKey == lastPrefetchKey) {
            FLogger.i(TAG, "tryPrefetchData skipped, already prefetched, resourceId=$resourceId")
            return
        }

        // A missing service or renvilix service counts as a failed prefetch.
        val prefetchResult = ServiceManager.get().getService(IFlowSdkDepend::class.java)
            ?.renvilixService
            ?.canHandleArtifact(
                artifact = block,
                message = message,
                botId = source,
                chatType = "chat",
                clickEvent = clickEventName
            ) ?: false

        if (prefetchResult) {
            lastPrefetchKey = prefetchKey
        }

        FLogger.i(
            TAG,
            "tryPrefetchData result=$prefetchResult, resourceId=$resourceId"
        )
    }

    /** 构造 impression 标识。 */
    private fun buildPrefetchKey(message: Message, block: Block): String {
        // Parts are joined with "----", e.g. "m1----b2----renvilix_prefetch".
        return "${message.messageId}----${block.blockId}----$PREFETCH_ENTRANCE_NAME"
    }

    /** 打开 renvilix 产物，同时触发对应 report 通知。 */
    private fun openArtifact(
        fragment: Fragment?,
        block: ArtifactBlock,
        message: Message,
        source: String?,
        sourceName: String?
    ) {
        // 第一优先：Lark connector 产物由其自身打开
        if (LarkConnectorArtifactService.tryOpen(context, message, block)) return

        // The desktop check runs before the interceptor, so the interceptor never sees
        // desktop-only artifacts. Only the last branch reports the click and the open and calls
        // the service.
        when {
            block.canOpenOnDesktop() -> {
                showOpenInDesktopToast(context)
            }

            // When the interceptor handles the resource id, nothing is reported or opened here.
            ArtifactInterceptor.intercept(
                fragment,
                block.resourceId
            ) -> {
                return
            }

            else -> {
                RenvilixArtifactReporter.reportCardClick(
                    message, block, source, "chat", sourceName
                )

                RenvilixArtifactReporter.reportArtifactOpen(message, block)
                // If the service or its renvilix part is missing, both reports have already been
                // sent but nothing opens.
                ServiceManager.get().getService(IFlowSdkDepend::class.java)
                    ?.renvilixService
                    ?.openArtifact(
                        context = context,
                        botId = source,
                        artifact = block,
                        message = message,
                        chatType = "chat",
                        clickEvent = block.getClickEventName()
                    )
            }
        }
    }

    private fun ArtifactBlock.resolveIconType(): CommonFileIconType {
        // Sub-resource type 5 uses the app icon; every other value uses the plain renvilix icon.
        return if (subResourceType == 5) {
            CommonFileIconType.RENVILIX_APP
        } else {
            CommonFileIconType.RENVILIX
        }
    }

    private fun ArtifactBlock.getClickEventName(): String {
        // A status outside the four listed gives an empty name. In the prefetch key this leaves a
        // trailing dash, as in "r1-15-v2-3-", and the service receives an empty click event.
        return when (status) {
            ArtifactStatus.GENERATING.value -> "renvilix_artifact_progress_card_click"

            ArtifactStatus.GENERATED.value,
            ArtifactStatus.OUTDATED.value,
            ArtifactStatus.DELETED.value -> "renvilix_artifact_result_card_click"

            else -> ""
        }
    }

    private companion object {
        private const val TAG = "RenvilixArtifactBlockCard"
        /**
         * Last part of the impression label built by buildPrefetchKey.
         */
        private const val PREFETCH_ENTRANCE_NAME = "renvilix_prefetch"
    }
}
